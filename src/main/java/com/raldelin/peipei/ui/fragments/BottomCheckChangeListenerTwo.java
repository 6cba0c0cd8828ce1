/*
 * Second bottom checkbox listener with the same effect: in edit mode, the box's new state is
 * copied onto every vendor, and outside edit mode nothing happens.
 */
package com.raldelin.peipei.ui.fragments;

import android.widget.CompoundButton;

class BottomCheckChangeListenerTwo implements CompoundButton.OnCheckedChangeListener {

  final ShoppingCarFragment fragment;

  BottomCheckChangeListenerTwo(ShoppingCarFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    if (fragment.editMode) {
      if (checked) {
        fragment.setAllVendorsChecked(true);
      } else {
        fragment.setAllVendorsChecked(false);
      }
    }
  }
}
