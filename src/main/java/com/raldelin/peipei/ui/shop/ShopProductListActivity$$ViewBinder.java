/*
 * Binds ShopProductListActivity's title bar, product list and cart counter to their layout ids and
 * nulls all three on unbind. Binding fails, naming the quoted field, if a view is missing or has
 * the wrong type; after unbind these fields must not be used until the next bind.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ShopProductListActivity$$ViewBinder<T extends ShopProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_product_list_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.shop_product_list_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.shop_product_list_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.shop_product_list_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.shop_product_list_shop_car_tv, "field 'shopCarTv'");
    target.shopCarTv = finder.castView(view, R.id.shop_product_list_shop_car_tv, "field 'shopCarTv'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mListView = null;
    target.shopCarTv = null;
  }
}
