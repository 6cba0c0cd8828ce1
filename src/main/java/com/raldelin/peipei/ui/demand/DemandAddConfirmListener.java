/*
 * Handles the quit dialog raised by DemandAddActivity's left title image; like the back-key
 * listener, it finishes on confirm and does nothing on cancel.
 */
package com.raldelin.peipei.ui.demand;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class DemandAddConfirmListener implements CustomAlertDialog.Callback {
    final DemandAddActivity activity;

    DemandAddConfirmListener(DemandAddActivity activity) {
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
