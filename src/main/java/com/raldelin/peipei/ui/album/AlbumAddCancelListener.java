/*
 * Dialog callback for the left title image in AlbumAddActivity: confirming finishes the activity
 * with its animation, cancelling does nothing.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class AlbumAddCancelListener implements CustomAlertDialog.Callback {

    final AlbumAddActivity activity;

    AlbumAddCancelListener(final AlbumAddActivity activity) {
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
