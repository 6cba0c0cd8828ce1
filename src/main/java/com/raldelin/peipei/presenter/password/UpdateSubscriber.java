/*
 * Handles the password-reset reply and keeps both submitted strings so they can go back to the
 * view on success. onError and handleResult both first check that the view is still attached, so a
 * reply or error that arrives after detach is dropped.
 */
package com.raldelin.peipei.presenter.password;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class UpdateSubscriber extends Subscriber<Object> {
    final AccountPresenter presenter;
    /**
     * Hold the first and second strings given to AccountPresenter.update, in that order.
     */
    final String firstValue;
    final String secondValue;

    UpdateSubscriber(AccountPresenter presenter, String firstValue, String secondValue) {
        this.presenter = presenter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showError(e);
    }
    @Override
    public void onNext(Object o) {
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }
    public void handleResult(BaseBean<Object> result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result == null || !result.isSuccess()) {
            // A null reply sends a null message. Otherwise the failed reply's message is shown.
            presenter.getView().showCommunityLikeResult(result == null ? null : result.message);
        } else {
            presenter.getView().showPostResult(firstValue, secondValue);
        }
    }
}
