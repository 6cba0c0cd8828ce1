/*
 * Copies a Boolean emitted by an Rx stream onto the cart's bottom delete checkbox; completion and
 * errors are ignored.
 */
package com.raldelin.peipei.ui.fragments;

import rx.Subscriber;

class CheckAllSubscriber extends Subscriber {

  final ShoppingCarFragment fragment;

  CheckAllSubscriber(ShoppingCarFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onNext(Object o) {
    // An item that is not a Boolean throws ClassCastException here.
    setCheckAll((Boolean) o);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable error) {

  }

  public void setCheckAll(Boolean checkAll) {
    fragment.bottomDeleteCb.setChecked(checkAll);
  }
}
