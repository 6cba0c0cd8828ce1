/*
 * Rx step that marks every vendor and every product in the cart fragment's list checked ("1") or
 * unchecked ("0") in place, then returns that same list.
 */
package com.raldelin.peipei.ui.fragments;

import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.beans.car.ShopCarVendorProduct;

import java.util.List;

import rx.functions.Func1;

class CheckAllVendorsFunc implements Func1<List<ShopCarVendor>, List<ShopCarVendor>> {

  final ShoppingCarFragment fragment;
  final boolean checked;

  CheckAllVendorsFunc(ShoppingCarFragment fragment, boolean isChecked) {

    this.fragment = fragment;
    this.checked = isChecked;
  }

  @Override
  public List<ShopCarVendor> call(List<ShopCarVendor> vendors) {
    // The loop and the result both use fragment.vendors, not the argument, so the stream gets the
    // fragment's own list back whatever it passed in.
    for (ShopCarVendor v : fragment.vendors) {
      v.checkStatus = checked ? "1" : "0";
      for (ShopCarVendorProduct p : v.products) {
        p.checkStatus = checked ? "1" : "0";
      }
    }
    return fragment.vendors;
  }
}
