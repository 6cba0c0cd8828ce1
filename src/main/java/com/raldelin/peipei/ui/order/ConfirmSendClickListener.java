/*
 * Handles a click by showing the activity's confirm dialog with the confirm-send text.
 * ConfirmSendDialogListener sends the request only after the user confirms.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import com.raldelin.peipei.R;

class ConfirmSendClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  ConfirmSendClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.showConfirmDialog(
        activity.getString(R.string.order_operation_confirm_send_text),
        new ConfirmSendDialogListener(this));
  }
}
