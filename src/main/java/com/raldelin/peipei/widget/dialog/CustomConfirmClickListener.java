/*
 * Handles the positive button of CustomAlertDialog by dismissing through its builder first and
 * then calling onConfirm when a callback is set.
 */
package com.raldelin.peipei.widget.dialog;

import android.view.View;

class CustomConfirmClickListener implements View.OnClickListener {
    final CustomAlertDialog dialog;

    CustomConfirmClickListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.builder.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }
}
