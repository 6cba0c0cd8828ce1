/*
 * Alert dialog callback for FeedBackActivity: confirming closes the activity with its finish
 * animation, while cancelling does nothing and leaves the screen open.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class FeedBackDialogListener implements CustomAlertDialog.Callback {

    final FeedBackActivity activity;

    FeedBackDialogListener(FeedBackActivity a){
        this.activity = a;
    }

    @Override
    public void onConfirm() {
        activity.finishWithAnimation();
    }

    @Override
    public void onCancel() {

    }
}
