/*
 * Retry click handler for the cart: shows the loading state first, then reloads the cart.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;

class ShoppingCarRetryListener implements View.OnClickListener {

  final ShoppingCarFragment fragment;

  ShoppingCarRetryListener(ShoppingCarFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.loadingLayout.showLoading();
    fragment.loadShopCar();
  }
}
