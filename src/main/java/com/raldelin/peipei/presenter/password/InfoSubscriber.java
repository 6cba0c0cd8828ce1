/*
 * Handles the mobile lookup reply for AccountPresenter as a plain rx Subscriber. Errors go to the
 * view's showError, and completion does nothing.
 */
package com.raldelin.peipei.presenter.password;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class InfoSubscriber extends Subscriber<Object> {
    final AccountPresenter presenter;
    InfoSubscriber(AccountPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(Throwable e) {
        presenter.getView().showError(e);
    }
    @Override
    public void onNext(Object o) {
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }
    public void handleResult(BaseBean<Object> result) {
        // A null or failed reply passes message and errorCode to showCountResult, and both are
        // null when the reply itself is null. Success only calls refreshCommunity.
        if (result == null || !result.isSuccess()) {
            presenter.getView().showCountResult(result != null ? result.message : null, result != null ? result.errorCode : null);
        } else {
            presenter.getView().refreshCommunity();
        }
    }
}
