package com.raldelin.peipei.ui.fragments;

import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

class EditModeSubscriber extends BaseSubscriber {

  final ShoppingCarFragment fragment;

  EditModeSubscriber(ShoppingCarFragment fragment, ErrorView errorView) {
    super(errorView);

    this.fragment = fragment;
  }

  @Override
  public void onNext(Object o) {
    // Unchecked cast: the emitted item must be a List<ShopCarVendor>.
    onVendorsUnchecked((List<ShopCarVendor>) o);
  }

  public void onVendorsUnchecked(List<ShopCarVendor> vendors) {
    // Once every item is unchecked the cart switches to edit mode. The checkbox and adapter get
    // that mode before the list is redrawn.
    fragment.editMode = true;
    fragment.updateDeleteCheckBox(fragment.editMode);
    fragment.setEditMode(fragment.editMode);
    fragment.adapter.notifyDataSetChanged();
    fragment.hideLoading2();
  }
}
