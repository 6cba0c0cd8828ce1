/*
 * Delete confirmation callback: confirming shows an in-progress tip and asks the presenter to
 * delete the checked cart items for the fragment's shop; cancelling does nothing.
 */
package com.raldelin.peipei.ui.fragments;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class DeleteConfirmListener implements CustomAlertDialog.Callback {
  final ShoppingCarFragment fragment;

  DeleteConfirmListener(ShoppingCarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    fragment.showTip(R.string.operation_ing);
    rx.Subscription subscription = fragment.presenter.deleteChecked(fragment.shopId, fragment.vendors, true);
    // The fragment is given the subscription to hold.
    fragment.addSubscription(subscription);
  }

  @Override
  public void onCancel() {

  }
}
