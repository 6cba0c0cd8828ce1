/*
 * Dialog callback for the back key in AlbumAddActivity: confirming finishes the activity with its
 * animation, cancelling leaves it open.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class AlbumAddBackListener implements CustomAlertDialog.Callback {

    final AlbumAddActivity activity;

    AlbumAddBackListener(final AlbumAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finishWithAnimation();
    }

    @Override
    public void onCancel() {

    }
}
