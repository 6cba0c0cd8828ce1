/*
 * Dialog callback that sends the confirm-receive request for the current order. It reaches the
 * activity through the click listener that created it.
 */
package com.raldelin.peipei.ui.order;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class ConfirmReceiveDialogListener implements CustomAlertDialog.Callback {
  final ConfirmReceiveClickListener parent;

  ConfirmReceiveDialogListener(ConfirmReceiveClickListener parent) {
    this.parent = parent;
  }

  @Override public void onConfirm() {
    // Without an order bean there is no id to send, so confirming is ignored and no tip is shown.
    if (parent.activity.orderSubmitBean != null) {
      parent.activity.showTip(R.string.operation_ing);
      rx.Subscription subscription = parent.activity.orderOperator.confirmReceive(
          parent.activity.orderSubmitBean.id);
      // The activity takes the subscription instead of it being dropped here.
      parent.activity.addSubscription(subscription);
    }
  }

  @Override public void onCancel() {
  }
}
