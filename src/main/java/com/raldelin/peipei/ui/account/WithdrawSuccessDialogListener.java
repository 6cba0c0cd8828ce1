/*
 * Callback for the success dialog shown by WithdrawResultRunnable: confirm and cancel both close
 * the withdraw screen with its exit animation.
 */
package com.raldelin.peipei.ui.account;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class WithdrawSuccessDialogListener implements CustomAlertDialog.Callback {
    final WithdrawResultRunnable runnable;

    WithdrawSuccessDialogListener(WithdrawResultRunnable runnable) {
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
