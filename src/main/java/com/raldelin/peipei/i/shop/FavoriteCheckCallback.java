/*
 * Handles the reply to ProductPresenter.checkFavorite. A successful reply passes its message to
 * showBuyResult. A failed or null reply passes its message, or null, to showShareResult. Nothing
 * runs unless the view is attached.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class FavoriteCheckCallback extends Subscriber {

    final ProductPresenter presenter;

    FavoriteCheckCallback(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleFavoriteCheck((BaseBean<String>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are shown only while a view is attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }
    }

    public void handleFavoriteCheck(BaseBean<String> result) {
        if (presenter.isViewAttached()) {
            // Only the message string reaches the view; data is not read in either branch.
            if (result != null && result.isSuccess()) {
                presenter.getView().showBuyResult(result.message);
            } else {
                presenter.getView().showShareResult(result != null ? result.message : null);
            }

        }
    }
}
