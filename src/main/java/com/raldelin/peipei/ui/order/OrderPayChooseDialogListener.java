/*
 * Dialog callback for the pay-choose screen. On confirm it either opens the order detail screen or
 * just closes, as isOpenOrderDetailWhenClose decides.
 */
package com.raldelin.peipei.ui.order;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class OrderPayChooseDialogListener implements CustomAlertDialog.Callback {
  final OrderPayChooseActivity activity;

  OrderPayChooseDialogListener(OrderPayChooseActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    if (activity.isOpenOrderDetailWhenClose) {
      // Passes the order id, the literal "buy" and the list position boxed as an Integer.
      OrderDetailActivity.startOrderDetail(activity, true, activity.order.id, "buy",
          new Integer(activity.position));
    } else {
      activity.finishWithAnimation();
    }
  }

  @Override public void onCancel() {
  }
}
