/*
 * Rx step that clears the cart's bottom checkbox, marks every vendor and product in
 * fragment.vendors unchecked ("0") in place, and returns that same list.
 */
package com.raldelin.peipei.ui.fragments;

import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.beans.car.ShopCarVendorProduct;

import java.util.List;

import rx.functions.Func1;

class UncheckAllVendorsFunc implements Func1<List<ShopCarVendor>, List<ShopCarVendor>> {

  final ShoppingCarFragment fragment;

  UncheckAllVendorsFunc(ShoppingCarFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public List<ShopCarVendor> call(List<ShopCarVendor> vendors) {
    fragment.bottomDeleteCb.setChecked(false);
    // The argument is not read; both the loop and the result use fragment.vendors.
    for (ShopCarVendor v : fragment.vendors) {
      v.checkStatus = "0";
      for (ShopCarVendorProduct p : v.products) {
        p.checkStatus = "0";
      }
    }
    return fragment.vendors;
  }
}
