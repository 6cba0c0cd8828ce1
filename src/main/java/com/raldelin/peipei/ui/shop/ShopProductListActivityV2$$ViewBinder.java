/*
 * Binds and unbinds the title bar and drop-down menu of ShopProductListActivityV2 for ButterKnife.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ShopProductListActivityV2$$ViewBinder<T extends ShopProductListActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is absent from the inflated layout, so both ids
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.shop_product_list_v2_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.shop_product_list_v2_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.shop_product_list_v2_dropmenu, "field 'dropMenu'");
    target.dropMenu = finder.castView(view, R.id.shop_product_list_v2_dropmenu, "field 'dropMenu'");
  }

  @Override public void unbind(T target) {
    // Clearing both fields on unbind drops the view references the activity holds.
    target.titleBar = null;
    target.dropMenu = null;
  }
}
