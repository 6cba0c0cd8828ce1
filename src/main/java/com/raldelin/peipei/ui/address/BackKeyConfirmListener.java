/*
 * Confirm-dialog callback for the back key in the address editor. Confirming closes the screen
 * with its animation, and cancelling leaves it open unchanged.
 */
package com.raldelin.peipei.ui.address;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class BackKeyConfirmListener implements CustomAlertDialog.Callback
{
    private final AddressAddActivity activity;

    BackKeyConfirmListener(AddressAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        activity.finishWithAnimation();
    }

    @Override
    public void onCancel()
    {
        // 不用处理
    }
}
