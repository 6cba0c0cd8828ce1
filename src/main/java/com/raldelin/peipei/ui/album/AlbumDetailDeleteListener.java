/*
 * Confirm callback for the delete prompt in AlbumDetailActivity: confirming starts
 * deleteSelectedImages, while cancelling leaves the selection and edit mode unchanged.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

class AlbumDetailDeleteListener implements CustomAlertDialog.Callback {

    final AlbumDetailActivity activity;

    AlbumDetailDeleteListener(final AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.deleteSelectedImages();
    }

    @Override
    public void onCancel() {

    }
}
