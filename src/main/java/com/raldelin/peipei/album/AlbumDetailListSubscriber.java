/*
 * Routes the photo-list reply from AlbumDetailPresenter.loadAlbumDetail to the view: the
 * AlbumDetailBean list goes to showPhotos on success and the message goes to showPhotoListError
 * otherwise.
 */
package com.raldelin.peipei.album;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.album.AlbumDetailBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

class AlbumDetailListSubscriber extends BaseSubscriber {
    final AlbumDetailPresenter presenter;

    AlbumDetailListSubscriber(AlbumDetailPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handleResult((BaseBean<List<AlbumDetailBean>>) result);
    }

    public void handleResult(BaseBean<List<AlbumDetailBean>> result) {
        // The check happens at delivery, not at subscribe time, because the view may be released
        // while the request is in flight.
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showPhotos(result.data);
            } else {
                presenter.getView().showPhotoListError(result != null ? result.message : null);
            }
        }
    }
}
