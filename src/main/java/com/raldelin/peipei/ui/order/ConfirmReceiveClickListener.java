/*
 * Handles a click by opening the activity's confirm dialog with the confirm-receive text. The
 * request itself is sent later by ConfirmReceiveDialogListener, and only if the user confirms.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import com.raldelin.peipei.R;

class ConfirmReceiveClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  ConfirmReceiveClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.showConfirmDialog(
        activity.getString(R.string.order_operation_confirm_receive_text),
        new ConfirmReceiveDialogListener(this)
    );
  }
}
