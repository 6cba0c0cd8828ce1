/*
 * Callback for the withdraw screen's negative-amount alert: confirming closes the screen with its
 * exit animation, and cancelling leaves it open.
 */
package com.raldelin.peipei.ui.account;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class WithdrawApplyDialogListener implements CustomAlertDialog.Callback {
    final WithdrawApplyActivity activity;

    WithdrawApplyDialogListener(WithdrawApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finishWithAnimation();
    }

    @Override
    public void onCancel() {
    }
}
