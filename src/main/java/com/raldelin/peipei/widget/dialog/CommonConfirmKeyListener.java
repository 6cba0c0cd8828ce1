package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 按键监听
 */
class CommonConfirmKeyListener implements DialogInterface.OnKeyListener {
    final CommonConfirmDialog dialog;

    CommonConfirmKeyListener(CommonConfirmDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Every key event, including both the down and the up of one press, calls onCancel and is
     * consumed, so the default key handling never runs.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //默认应该是cancel
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        return true;
    }
}
