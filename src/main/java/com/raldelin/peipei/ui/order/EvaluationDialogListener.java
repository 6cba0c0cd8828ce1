/*
 * Dialog callback for the evaluation screen: confirming closes the activity with its exit
 * animation, and cancelling leaves it open.
 */
package com.raldelin.peipei.ui.order;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class EvaluationDialogListener implements CustomAlertDialog.Callback {
  final OrderEvaluationActivity activity;

  EvaluationDialogListener(OrderEvaluationActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    activity.finishWithAnimation();
  }

  @Override public void onCancel() {
  }
}
