/*
 * Handles the reply to AlbumListPresenter.renameAlbum. On success the server message goes to
 * showCreateResult; otherwise the message, or null for a missing reply, goes to showSaveResult.
 */
package com.raldelin.peipei.album;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class AlbumRenameSubscriber extends BaseSubscriber {
    final AlbumListPresenter presenter;

    AlbumRenameSubscriber(AlbumListPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handleResult((BaseBean<Object>) result);
    }

    public void handleResult(BaseBean<Object> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                // Only the message is used; the body is typed Object and is never read.
                presenter.getView().showCreateResult(result.message);
            } else {
                presenter.getView().showSaveResult(result != null ? result.message : null);
            }
        }
    }
}
