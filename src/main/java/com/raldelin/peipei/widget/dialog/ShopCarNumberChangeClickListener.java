package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

class ShopCarNumberChangeClickListener implements DialogInterface.OnClickListener {
    final ShopCarNumberChangeDialog dialog;

    ShopCarNumberChangeClickListener(ShopCarNumberChangeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Calls onCancel only when a listener is set, then always dismisses the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        this.dialog.dismiss();
    }
}
