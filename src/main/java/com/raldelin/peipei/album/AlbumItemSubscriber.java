/*
 * Handles the reply to AlbumListPresenter.loadAlbum. On success it passes the whole BaseBean, not
 * just data, to showAlbumPage; otherwise the message, or null, goes to showSaveResult.
 */
package com.raldelin.peipei.album;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.album.AlbumListBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class AlbumItemSubscriber extends BaseSubscriber {
    final AlbumListPresenter presenter;

    AlbumItemSubscriber(AlbumListPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handleResult((BaseBean<AlbumListBean>) result);
    }

    public void handleResult(BaseBean<AlbumListBean> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                // The view receives the wrapper, so it can read both data and message from it.
                presenter.getView().showAlbumPage(result);
            } else {
                presenter.getView().showSaveResult(result != null ? result.message : null);
            }
        }
    }
}
