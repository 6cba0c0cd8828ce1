/*
 * Update dialog callback for MainActivity: confirming starts UpdateAppService and then finishes
 * the activity, so the started service keeps running after the screen closes, while cancelling
 * does nothing.
 */
package com.raldelin.peipei.ui;

import android.content.Intent;

import com.raldelin.peipei.services.UpdateAppService;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class UpdateDialogListener implements CustomAlertDialog.Callback{
    final MainActivity activity;

    UpdateDialogListener(MainActivity a){
        activity = a;
    }
    @Override
    public void onConfirm() {
        Intent updateAppIntent = new Intent(activity,UpdateAppService.class);
        activity.startService(updateAppIntent);
        activity.finishWithAnimation();

    }

    @Override
    public void onCancel() {

    }
}
