/*
 * Dialog callback for the order confirm screen: confirming closes the activity with its exit
 * animation, and cancelling does nothing.
 */
package com.raldelin.peipei.ui.order;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class OrderConfirmDialogListener implements CustomAlertDialog.Callback {
  final OrderConfirmActivity activity;

  OrderConfirmDialogListener(OrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    activity.finishWithAnimation();
  }

  @Override public void onCancel() {

  }
}
