/*
 * Binds ShopOwnCarActivity's contentLayout to the shop_own_car_content view, failing if that view
 * is absent or not a FrameLayout, and nulls the field again on unbind.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ShopOwnCarActivity$$ViewBinder<T extends ShopOwnCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_own_car_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.shop_own_car_content, "field 'contentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.contentLayout = null;
  }
}
