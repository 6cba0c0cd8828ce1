/*
 * Handles the upload reply: on success the AlbumDetailBean and message go to showAlbumDetail, and
 * otherwise the message goes to showAlbumError.
 */
package com.raldelin.peipei.album;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.album.AlbumDetailBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class AlbumUploadSubscriber extends BaseSubscriber {
    final AlbumUploadPresenter presenter;

    AlbumUploadSubscriber(AlbumUploadPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handleResult((BaseBean<AlbumDetailBean>) result);
    }

    public void handleResult(BaseBean<AlbumDetailBean> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showAlbumDetail(result.data, result.message);
            } else {
                // A null reply carries no message, so the view gets null and must cope with it.
                presenter.getView().showAlbumError(result != null ? result.message : null);
            }
        }
    }
}
