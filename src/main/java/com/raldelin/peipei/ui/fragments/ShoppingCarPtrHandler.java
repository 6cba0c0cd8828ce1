/*
 * Pull-to-refresh handler for the cart: a pull can start only when the fragment's list view is
 * scrolled to its top, and a refresh reloads the cart.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ShoppingCarPtrHandler implements PtrHandler {

  final ShoppingCarFragment fragment;

  ShoppingCarPtrHandler(ShoppingCarFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout pFrame, View pScrollableView, View pHeaderView) {
    // Tests fragment.mListView instead of the content view that was passed in.
    return PtrDefaultHandler.checkContentCanBePulledDown(pFrame, fragment.mListView, pHeaderView);
  }

  @Override
  public void onRefreshBegin(final PtrFrameLayout pFrame) {
    fragment.loadShopCar();
  }
}
