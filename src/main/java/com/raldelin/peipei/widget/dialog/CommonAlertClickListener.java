/*
 * Dialog button handler that forwards a click to the owning alert's listener as onConfirm, and
 * does nothing when no listener is set.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

class CommonAlertClickListener implements DialogInterface.OnClickListener {
    final CommonAlertDialog dialog;

    CommonAlertClickListener(CommonAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }
    }
}
