/*
 * Receives the startup reply and ignores it. Every callback, onError and handleResult included,
 * has an empty body, so no result or error reaches the view.
 */
package com.raldelin.peipei.presenter.startup;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class StartupSubscriber extends Subscriber<Object> {
    final StartupPresenter presenter;
    StartupSubscriber(StartupPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(Throwable e) {
    }
    @Override
    public void onNext(Object o) {
        // The cast still runs, so an item that is not a BaseBean throws ClassCastException.
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }
    public void handleResult(BaseBean<Object> result) {
    }
}
