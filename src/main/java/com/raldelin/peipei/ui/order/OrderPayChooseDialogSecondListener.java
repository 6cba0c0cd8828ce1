/*
 * Second dialog callback for the pay-choose screen, with the same confirm behaviour: it opens
 * order detail when isOpenOrderDetailWhenClose is set and closes otherwise.
 */
package com.raldelin.peipei.ui.order;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class OrderPayChooseDialogSecondListener implements CustomAlertDialog.Callback {
  final OrderPayChooseActivity activity;

  OrderPayChooseDialogSecondListener(OrderPayChooseActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    // With the flag false, the screen closes with its exit animation instead.
    if (activity.isOpenOrderDetailWhenClose) {
      OrderDetailActivity.startOrderDetail(activity, true, activity.order.id, "buy",
          new Integer(activity.position));
    } else {
      activity.finishWithAnimation();
    }
  }

  @Override public void onCancel() {
  }
}
