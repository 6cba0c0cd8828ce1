/*
 * Handles the reply to an add-to-favorites request from ProductPresenter. On success the message
 * goes to showFavoriteResult. On failure the message, or null for a null reply, goes to
 * showCartResult. The view is touched only while attached.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class FavoriteCallback extends Subscriber {

    final ProductPresenter presenter;

    FavoriteCallback(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The Object is cast to BaseBean, and only its message is used below.
        handleFavoriteResult((BaseBean<String>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }
    }

    public void handleFavoriteResult(BaseBean<String> result) {
        if (presenter.isViewAttached()) {
            // A null result is treated as a failure, and its message becomes null.
            if (result != null && result.isSuccess()) {
                presenter.getView().showFavoriteResult(result.message);
            } else {
                presenter.getView().showCartResult(result != null ? result.message : null);
            }
        }
    }
}
