/*
 * Handles taps in the account screen's option dialog by matching the tapped value against menu
 * ids. The password-modify item opens the password screen with the arguments false and 2, the
 * cancel item dismisses the dialog, and any other value is ignored.
 */
package com.raldelin.peipei.ui.account;

import android.content.DialogInterface;

import com.raldelin.peipei.R;

class AccountMenuClickListener implements DialogInterface.OnClickListener {
    final AccountActivity activity;

    AccountMenuClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case R.id.menu_account_password_modify:
                AccountPasswordActivity.start(activity, false, 2);
                break;
            case R.id.menu_account_cancel:
                dialog.dismiss();
                break;
        }
    }
}
