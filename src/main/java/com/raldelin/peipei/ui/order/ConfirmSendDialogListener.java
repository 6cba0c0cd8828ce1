/*
 * Dialog callback that, on confirm, shows an in-progress tip and starts the confirm-send request
 * for the current order id.
 */
package com.raldelin.peipei.ui.order;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class ConfirmSendDialogListener implements CustomAlertDialog.Callback {
  final ConfirmSendClickListener parent;

  ConfirmSendDialogListener(ConfirmSendClickListener parent) {
    this.parent = parent;
  }

  @Override public void onConfirm() {
    // Skipped when the activity has no order bean, since the request needs its id.
    if (parent.activity.orderSubmitBean != null) {
      parent.activity.showTip(R.string.operation_ing);
      rx.Subscription subscription = parent.activity.orderOperator.confirmSend(parent.activity.orderSubmitBean.id);
      parent.activity.addSubscription(subscription);
    }
  }

  @Override public void onCancel() {
  }
}
