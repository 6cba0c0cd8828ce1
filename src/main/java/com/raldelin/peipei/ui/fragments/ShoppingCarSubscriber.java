/*
 * Cart load subscriber: each emitted vendor list redraws the adapter and hides loading, and an
 * error only hides loading.
 */
package com.raldelin.peipei.ui.fragments;

import com.raldelin.peipei.beans.car.ShopCarVendor;

import java.util.List;

import rx.Subscriber;

class ShoppingCarSubscriber extends Subscriber {

  final ShoppingCarFragment fragment;

  ShoppingCarSubscriber(ShoppingCarFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onNext(Object o) {
    handleVendors((List<ShopCarVendor>) o);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable error) {
    fragment.hideLoading2();
  }

  /**
   * The list argument is not read; the adapter is simply told to redraw.
   */
  public void handleVendors(List<ShopCarVendor> vendors) {
    fragment.adapter.notifyDataSetChanged();
    fragment.hideLoading2();
  }
}
