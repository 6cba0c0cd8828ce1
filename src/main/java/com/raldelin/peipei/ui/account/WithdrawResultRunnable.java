/*
 * Delayed task that shows the withdraw outcome in an alert titled with R.string.alert. A non-empty
 * message counts as failure text and is shown as is, while an empty or null message shows the
 * success text. Both dialogs are passed false, and their listeners close the screen from either
 * button.
 */
package com.raldelin.peipei.ui.account;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;

class WithdrawResultRunnable implements Runnable {
    final WithdrawApplyActivity activity;
    final String message;

    WithdrawResultRunnable(WithdrawApplyActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (StringUtils.isNotEmpty(message)) {
            activity.showAlertDialog(activity.getString(R.string.alert), message, false,
                    new WithdrawFailureDialogListener(this));
        } else {
            activity.showAlertDialog(activity.getString(R.string.alert), activity.getString(R.string.withdraw_apply_success), false,
                    new WithdrawSuccessDialogListener(this));
        }
    }
}
