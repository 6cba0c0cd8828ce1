/*
 * Confirming quit from registration opens the splash screen in a new, cleared task, which discards
 * the registration pages and everything behind them; cancelling does nothing.
 */
package com.raldelin.peipei.ui.logon;

import android.content.Intent;

import com.raldelin.peipei.ui.SplashActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class RegisterQuitListener implements CustomAlertDialog.Callback {

    RegisterQuitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onConfirm() {
        Intent i1 = new Intent(activity, SplashActivity.class);
        i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AbstractBaseActivity.startActivityAndFinish(activity, i1);
    }

    @Override
    public void onCancel() {
    }
}
