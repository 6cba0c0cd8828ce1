/*
 * Handles the result of a shop action request while the view is attached. Success refreshes the
 * shop, and a failed response shows its message through showFollowResult. A null response or a
 * stream error ends in showError.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class ActionResultSubscriber extends Subscriber {
    final ShopInfoPresenter presenter;

    ActionResultSubscriber(ShopInfoPresenter presenter) {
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
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().refreshShop();
            } else if (result != null) {
                presenter.getView().showFollowResult(result.message);
            } else {
                // A null response has no exception to report, so null is passed to showError.
                presenter.getView().showError(null);
            }
        }
    }

}
