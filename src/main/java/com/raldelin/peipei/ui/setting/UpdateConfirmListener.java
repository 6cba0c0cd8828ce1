/*
 * Dialog callback for an update prompt: confirming starts UpdateAppService with an explicit intent
 * and then closes the settings screen with its exit animation, while cancelling does nothing.
 */
package com.raldelin.peipei.ui.setting;

import android.content.Intent;

import com.raldelin.peipei.services.UpdateAppService;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class UpdateConfirmListener implements CustomAlertDialog.Callback {

    final SettingActivity activity;

    UpdateConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, UpdateAppService.class);
        activity.startService(intent);

        activity.finishWithAnimation();
    }

    @Override
    public void onCancel() {
        // 什么也不做
    }
}
