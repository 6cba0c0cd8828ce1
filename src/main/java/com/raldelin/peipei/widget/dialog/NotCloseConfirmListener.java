/*
 * Confirm handler for CommonNotCloseAlertDialog that only forwards to the listener's onConfirm, if
 * one is set, and calls no dismiss itself.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

class NotCloseConfirmListener implements DialogInterface.OnClickListener {

    final CommonNotCloseAlertDialog dialog;

    NotCloseConfirmListener(CommonNotCloseAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dg, int which) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }

}
