/*
 * Checks the album name typed into a CommonEditTextDialog. An empty name only raises a toast. Any
 * other name shows the in-progress tip, hands the name to the presenter's loadAlbum, and registers
 * the returned Subscription with the activity.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;

import rx.Subscription;

class AlbumAddNameListener implements CommonEditTextDialog.InputCallback {

    final AlbumListActivity activity;

    AlbumAddNameListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean validateInput(String name) {

        boolean isFinish = false;
        if (StringUtils.isEmpty(name)) {
            activity.showToast(R.string.album_list_add_name_not_null);
        } else {

            activity.showTip(R.string.operation_ing);
            Subscription subscription = activity.presenter.loadAlbum(name);
            activity.addSubscription(subscription);
        }

        // isFinish is never changed, so false comes back for empty and non-empty names alike.
        return isFinish;
    }
}
