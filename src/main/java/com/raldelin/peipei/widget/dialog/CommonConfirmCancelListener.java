/*
 * Button handler that forwards a click to the confirm dialog's listener as onCancel. The dialog
 * and button arguments are ignored, and a null listener makes the click a no-op.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

/**
 * 其他回调
 */
class CommonConfirmCancelListener implements DialogInterface.OnClickListener {
    final CommonConfirmDialog dialog;

    CommonConfirmCancelListener(CommonConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
    }
}
