/*
 * Handles the quit dialog raised by DemandAddActivity's back key: confirm finishes the activity
 * with animation, and cancel leaves it open.
 */
package com.raldelin.peipei.ui.demand;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class DemandAddBackKeyListener implements CustomAlertDialog.Callback {
    final DemandAddActivity activity;

    DemandAddBackKeyListener(DemandAddActivity activity) {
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
