/*
 * Dialog callback for the account screen: confirming opens the password screen with the arguments
 * true and 0, and cancelling closes the account screen with its exit animation.
 */
package com.raldelin.peipei.ui.account;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class AccountDialogListener implements CustomAlertDialog.Callback {
    final AccountActivity activity;

    AccountDialogListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AccountPasswordActivity.start(activity, true, 0);
    }

    @Override
    public void onCancel() {
        activity.finishWithAnimation();
    }
}
