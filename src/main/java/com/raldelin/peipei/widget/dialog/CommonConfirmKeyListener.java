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
     * Releasing the back key calls onCancel once; every key event is consumed, so the default
     * key handling never runs.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //默认应该是cancel
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        return true;
    }
}
