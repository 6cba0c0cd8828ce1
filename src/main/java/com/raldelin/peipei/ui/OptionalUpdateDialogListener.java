/*
 * Dialog callback bound to MainActivity: confirming starts UpdateAppService, and cancelling does
 * nothing.
 */
package com.raldelin.peipei.ui;

import android.content.Intent;

import com.raldelin.peipei.services.UpdateAppService;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class OptionalUpdateDialogListener implements CustomAlertDialog.Callback {
    final MainActivity activity;

    OptionalUpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The activity serves as the context of this explicit service intent.
        Intent serviceIntent = new Intent(activity, UpdateAppService.class);
        activity.startService(serviceIntent);
    }

    /**
     * Cancelling starts nothing and changes no state.
     */
    @Override
    public void onCancel() {

    }
}
