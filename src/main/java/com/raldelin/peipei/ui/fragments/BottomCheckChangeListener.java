/*
 * Bottom checkbox listener: only while the cart fragment is in edit mode, it checks or unchecks
 * every vendor to match the box. Outside edit mode, changes to the box are ignored.
 */
package com.raldelin.peipei.ui.fragments;

import android.widget.CompoundButton;

class BottomCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  final ShoppingCarFragment fragment;

  BottomCheckChangeListener(ShoppingCarFragment fragment) {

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
