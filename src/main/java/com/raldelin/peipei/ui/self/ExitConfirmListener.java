/*
 * Closes the profile screen with its exit animation when the user confirms leaving with unsaved
 * edits; cancelling does nothing, so the screen stays open.
 */
package com.raldelin.peipei.ui.self;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class ExitConfirmListener implements CustomAlertDialog.Callback {
    final UserInfoActivity activity;

    ExitConfirmListener(UserInfoActivity activity) {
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
