/*
 * Dialog callback that starts UpdateAppService on confirm but, unlike UpdateConfirmListener,
 * leaves the settings screen open; cancelling does nothing.
 */
package com.raldelin.peipei.ui.setting;

import android.content.Intent;

import com.raldelin.peipei.services.UpdateAppService;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

/**
 * 开始更新
 */
class UpdateStartListener implements CustomAlertDialog.Callback {

    final SettingActivity activity;

    UpdateStartListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, UpdateAppService.class);
        activity.startService(intent);
    }

    @Override
    public void onCancel() {
        // 什么也不做
    }
}
