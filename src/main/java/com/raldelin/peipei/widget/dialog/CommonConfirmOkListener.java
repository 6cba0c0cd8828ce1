/*
 * Confirm-button handler that calls onConfirm on the owning dialog's listener when one is set. It
 * does not check which button was pressed.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

/**
 * 确定按钮回调
 */
class CommonConfirmOkListener implements DialogInterface.OnClickListener {

    final CommonConfirmDialog dialog;

    CommonConfirmOkListener(CommonConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
    }
}
