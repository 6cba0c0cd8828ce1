/*
 * Confirm handler for ShopCarNumberChangeDialog: it passes the original quantity, the item index
 * and the typed text to the listener and calls dismiss only when that returns true, or at once
 * when no listener is set.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

class ShopCarConfirmListener implements DialogInterface.OnClickListener {

    final ShopCarNumberChangeDialog dialog;

    ShopCarConfirmListener(ShopCarNumberChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dg, int which) {
        if (dialog.listener != null) {
            if (dialog.listener.onChange(dialog.quantity, dialog.index, dialog.numberInput.getText().toString())) {
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
