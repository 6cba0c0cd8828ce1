/*
 * Connects the four @Bind fields of ShopDetailActivityV2 (list, title bar, cart counter, bottom
 * sheet) to views found in source by id, then clears them on unbind. findRequiredView fails when
 * an id is absent, and castView fails when the view is not of the field's type. The quoted field
 * name appears in either failure's message.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ShopDetailActivityV2$$ViewBinder<T extends ShopDetailActivityV2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_detail_list_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.shop_detail_list_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.shop_detail_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.shop_detail_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.shop_detail_shop_car_tv, "field 'shopCar'");
    target.shopCar = finder.castView(view, R.id.shop_detail_shop_car_tv, "field 'shopCar'");
    view = finder.findRequiredView(source, R.id.shop_detail_bottom_sheet_layout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = finder.castView(view, R.id.shop_detail_bottom_sheet_layout, "field 'bottomSheetLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, these fields are null until bind runs again, so no code may touch them
    // in between.
    target.mListView = null;
    target.titleBar = null;
    target.shopCar = null;
    target.bottomSheetLayout = null;
  }
}
