/*
 * Returns true for every key event, consuming all keys including back, so no key closes or cancels
 * CommonNotCloseAlertDialog.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NotCloseKeyListener implements DialogInterface.OnKeyListener {

    final CommonNotCloseAlertDialog dialog;

    NotCloseKeyListener(CommonNotCloseAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
