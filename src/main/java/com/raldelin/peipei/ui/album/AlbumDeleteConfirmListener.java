/*
 * Acts on a confirm dialog for one AlbumListBean. Confirming shows the in-progress tip, passes the
 * bean's ID to presenter.renameAlbum, and registers the subscription so BaseActivity.onDestroy
 * releases it with the rest. Cancelling does nothing.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.album.AlbumListBean;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

import rx.Subscription;

class AlbumDeleteConfirmListener implements CustomAlertDialog.Callback {
    final AlbumListActivity activity;
    final AlbumListBean bean;

    AlbumDeleteConfirmListener(AlbumListActivity activity, AlbumListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {

        activity.showTip(R.string.operation_ing);
        Subscription subscription = activity.presenter.renameAlbum(bean.ID);
        activity.addSubscription(subscription);
    }

    @Override
    public void onCancel() {

    }
}
