/*
 * Handles the code-check reply for AccountPresenter. Failures show a message, and success asks the
 * view to load more posts.
 */
package com.raldelin.peipei.presenter.password;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class SubmitSubscriber extends Subscriber<Object> {
    final AccountPresenter presenter;
    SubmitSubscriber(AccountPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(Throwable e) {
        // Each error is forwarded as is to showError.
        presenter.getView().showError(e);
    }
    @Override
    public void onNext(Object o) {
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }
    public void handleResult(BaseBean<Object> result) {
        if (result == null || !result.isSuccess()) {
            // A null reply gives a null message rather than an empty string.
            presenter.getView().showCommunityError(result == null ? null : result.message);
        } else {
            presenter.getView().loadMorePosts();
        }
    }
}
