/*
 * Handles the quit dialog from DemandQuoteActivity's back key and left title image: confirm
 * finishes that activity with animation, and cancel leaves it open.
 */
package com.raldelin.peipei.ui.demand;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class DemandQuoteQuitListener implements CustomAlertDialog.Callback {
    final DemandQuoteActivity activity;

    DemandQuoteQuitListener(DemandQuoteActivity activity) {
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
