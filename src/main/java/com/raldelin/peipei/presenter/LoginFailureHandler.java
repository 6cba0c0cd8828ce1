/*
 * Error callback of the login stream, timeout included, that shows the error on the view only
 * while the view is still attached.
 */
package com.raldelin.peipei.presenter;

import rx.functions.Action1;

class LoginFailureHandler implements Action1<Throwable> {

    final LogonPresenter presenter;

    LoginFailureHandler(LogonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleLoginFailure(throwable);
    }

    public void handleLoginFailure(Throwable throwable) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(throwable);
        }
    }

}
