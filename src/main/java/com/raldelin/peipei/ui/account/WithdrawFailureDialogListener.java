/*
 * Callback for the failure dialog shown by WithdrawResultRunnable: both buttons close the withdraw
 * screen, reached through the runnable's activity field.
 */
package com.raldelin.peipei.ui.account;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class WithdrawFailureDialogListener implements CustomAlertDialog.Callback {
    final WithdrawResultRunnable runnable;

    WithdrawFailureDialogListener(WithdrawResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm() {
        runnable.activity.finishWithAnimation();
    }

    @Override
    public void onCancel() {
        runnable.activity.finishWithAnimation();
    }
}
