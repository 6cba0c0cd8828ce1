package com.raldelin.peipei.ui.fragments;

import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

class ShoppingCarLoadSubscriber extends BaseSubscriber {

  final ShoppingCarFragment fragment;

  ShoppingCarLoadSubscriber(ShoppingCarFragment fragment, ErrorView errorView) {
    super(errorView);

    this.fragment = fragment;
  }

  @Override
  public void onNext(Object o) {
    // Unchecked cast: the emitted item must be a List<ShopCarVendor>.
    onVendorsLoaded((List<ShopCarVendor>) o);
  }

  public void onVendorsLoaded(List<ShopCarVendor> vendors) {
    // Every successful load switches to edit mode. The checkbox and adapter get that mode before
    // the list is redrawn.
    fragment.editMode = true;
    fragment.updateDeleteCheckBox(fragment.editMode);
    fragment.setEditMode(fragment.editMode);
    fragment.adapter.notifyDataSetChanged();
    fragment.hideLoading2();
  }
}
