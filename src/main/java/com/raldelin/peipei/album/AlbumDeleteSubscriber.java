/*
 * Handles the reply to AlbumDetailPresenter.deleteAlbum. On success the server message goes to
 * showPhotoDeleted; otherwise the message, or null for a missing reply, goes to showLikeResult.
 */
package com.raldelin.peipei.album;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class AlbumDeleteSubscriber extends BaseSubscriber {
    final AlbumDetailPresenter presenter;

    AlbumDeleteSubscriber(AlbumDetailPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        // The body is never read, so the Object type argument just lets any BaseBean through.
        handleResult((BaseBean<Object>) result);
    }

    public void handleResult(BaseBean<Object> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showPhotoDeleted(result.message);
            } else {
                presenter.getView().showLikeResult(result != null ? result.message : null);
            }
        }
    }
}
