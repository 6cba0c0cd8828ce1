package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

// Subscribes for the side effect of the request only; results and errors are ignored.
class NoOpSubscriber extends Subscriber {

    final ShopInfoPresenter presenter;

    NoOpSubscriber(ShopInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are swallowed on purpose, so a failed request is never shown to the user.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        handleResult((BaseBean<Object>) o);
    }

    public void handleResult(BaseBean<Object> result) {

    }


}
