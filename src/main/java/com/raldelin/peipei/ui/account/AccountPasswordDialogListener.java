/*
 * Dialog callback for the password screen: confirming closes that screen with its exit animation,
 * while cancelling leaves it open.
 */
package com.raldelin.peipei.ui.account;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class AccountPasswordDialogListener implements CustomAlertDialog.Callback {
    final AccountPasswordActivity activity;

    AccountPasswordDialogListener(AccountPasswordActivity activity) {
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
