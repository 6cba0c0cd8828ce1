/*
 * Receives the result of the quantity dialog and forwards it to the cart listener. It reaches the
 * adapter through the click listener that opened the dialog.
 */
package com.raldelin.peipei.adapters.shopcar;

import com.raldelin.peipei.widget.dialog.ShopCarNumberChangeDialog;

class ShopCarNumberDialogListener implements ShopCarNumberChangeDialog.NumberChangeListener {

    final ShopCarNumberClickListener parentListener;

    ShopCarNumberDialogListener(ShopCarNumberClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public boolean onChange(int groupPosition, int childPosition, String number) {

        // The positions come from the dialog's arguments, and batchMode is read at the moment the
        // user confirms.
        if (parentListener.adapter.batchMode) {
            if (parentListener.adapter.listener != null) {
                parentListener.adapter.listener
                        .onProductNumberChangedInBatch(groupPosition, childPosition, number);
            }
        } else {
            if (parentListener.adapter.listener != null) {
                parentListener.adapter.listener.onProductNumberChanged(groupPosition,
                        childPosition, number);
            }
        }
        // Returns true whether or not a listener received the number.
        return true;
    }

    /**
     * Cancelling the dialog reports nothing.
     */
    @Override
    public void onCancel() {

    }

}
