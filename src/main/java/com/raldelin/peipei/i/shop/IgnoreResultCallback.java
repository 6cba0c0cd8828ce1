/*
 * Consumes the reply to ProductPresenter.submitEvaluation and discards it. onNext, onCompleted and
 * onError do nothing with what they receive, so the view gets no feedback from that call.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

/**
 * 忽略结果
 */
class IgnoreResultCallback extends Subscriber {

    final ProductPresenter presenter;

    IgnoreResultCallback(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The cast to BaseBean still runs, so a value of another type would throw here.
        handleIgnoredResult((BaseBean<String>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleIgnoredResult(BaseBean<String> ignored) {

    }
}
