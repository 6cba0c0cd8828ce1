/*
 * Finishes the clip screen on success: closes the loading dialog, returns RESULT_OK with the
 * launching intent as result data, and ignores the value it receives.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.app.Activity;

import com.raldelin.peipei.widget.dialog.LoadingDialogs;

class ClipImageConfirmAction implements rx.functions.Action1<Object> {

    final ClipImageActivity activity;

    ClipImageConfirmAction(ClipImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object newImgPath) {
        LoadingDialogs.dismiss(activity);
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
