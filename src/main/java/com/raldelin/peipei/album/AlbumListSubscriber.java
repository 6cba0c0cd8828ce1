/*
 * Routes the album list from AlbumListPresenter.loadAlbumList to the view: the AlbumListBean list
 * goes to showAlbums on success and the message goes to showManageError otherwise. Nothing happens
 * once the view is released.
 */
package com.raldelin.peipei.album;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.album.AlbumListBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

class AlbumListSubscriber extends BaseSubscriber {
    final AlbumListPresenter presenter;

    AlbumListSubscriber(AlbumListPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        // Only the BaseBean part of this cast is checked at run time.
        handleResult((BaseBean<List<AlbumListBean>>) result);
    }

    public void handleResult(BaseBean<List<AlbumListBean>> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showAlbums(result.data);
            } else {
                presenter.getView().showManageError(result != null ? result.message : null);
            }
        }
    }
}
