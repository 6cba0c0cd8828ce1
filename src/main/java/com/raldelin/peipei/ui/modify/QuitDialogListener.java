/*
 * Dialog callback for leaving the phone change: confirming finishes the held MobileModifyActivity
 * with its animation, and cancelling does nothing.
 */
package com.raldelin.peipei.ui.modify;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class QuitDialogListener implements CustomAlertDialog.Callback {

    final MobileModifyActivity activity;

    QuitDialogListener(MobileModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finishWithAnimation();
    }

    @Override
    public void onCancel() {
        //Nothing todo
    }
}
