/*
 * Handles an action result for ShopInfoPresenter. Success calls showEmptyState, and anything else
 * shows the response message through showCollectResult, or null when there is no response. Stream
 * errors go to showError.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class ReloadResultSubscriber extends Subscriber {
    final ShopInfoPresenter presenter;

    ReloadResultSubscriber(ShopInfoPresenter presenter) {
        this.presenter = presenter;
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

    @Override
    public void onNext(Object o) {
        handleResult((BaseBean<Object>) o);
    }

    public void handleResult(BaseBean<Object> result) {
        // Every view call is guarded, so a result that arrives after the view detaches is dropped.
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showEmptyState();
            } else {
                presenter.getView().showCollectResult(result != null ? result.message : null);
            }
        }
    }
}
