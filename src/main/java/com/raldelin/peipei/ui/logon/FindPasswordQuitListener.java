/*
 * Handles the quit confirmation of password recovery. Confirming opens the logon screen and
 * carries over the activity's cellphone when it is non-empty; cancelling does nothing.
 */
package com.raldelin.peipei.ui.logon;

import android.content.Intent;

import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class FindPasswordQuitListener implements CustomAlertDialog.Callback {

    FindPasswordQuitListener(FindPassswordActivity activity) {
        this.activity = activity;
    }

    final FindPassswordActivity activity;

    @Override
    public void onConfirm() {
        Intent i1 = new Intent(activity, LogonActivity.class);
        if (StringUtils.isNotEmpty(activity.cellphone))
            i1.putExtra("cellphone", activity.cellphone);
        // NEW_TASK together with CLEAR_TASK empties the current task, so back from logon cannot
        // reach the recovery pages.
        i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AbstractBaseActivity.startActivityAndFinish(activity, i1);
    }

    @Override
    public void onCancel() {
    }
}
