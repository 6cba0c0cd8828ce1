/*
 * Rx step that maps the vendor list to whether all vendors are checked, comparing each checkStatus
 * with "1".
 */
package com.raldelin.peipei.ui.fragments;

import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.util.StringUtils;

import java.util.List;

import rx.functions.Func1;

class HasCheckedVendorFunc implements Func1<List<ShopCarVendor>, Boolean> {
  final ShoppingCarFragment fragment;

  HasCheckedVendorFunc(ShoppingCarFragment fragment) {

    this.fragment = fragment;
  }

  // true only if the list is not empty and every vendor is checked
  @Override
  public Boolean call(List<ShopCarVendor> vendors) {
    // Example: statuses ["1","0"] return false at the second vendor; ["1","1"] return true; an
    // empty list skips the loop and keeps false.
    boolean result = false;
    for (ShopCarVendor vendor : vendors) {
      if (!StringUtils.equals(vendor.checkStatus, "1")) {
        return false;
      }
      result = true;
    }
    return result;
  }
}
