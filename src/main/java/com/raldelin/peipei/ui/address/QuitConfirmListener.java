/*
 * Confirm-dialog callback for the title bar back arrow in the address editor. Confirming closes
 * the screen with its animation, and cancelling keeps the form and its input.
 */
package com.raldelin.peipei.ui.address;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class QuitConfirmListener implements CustomAlertDialog.Callback
{
    private final AddressAddActivity activity;

    QuitConfirmListener(AddressAddActivity activity)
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
