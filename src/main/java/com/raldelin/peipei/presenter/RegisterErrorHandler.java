/*
 * Error callback of the registration stream that shows the error on the view if it is still
 * attached and otherwise drops it.
 */
package com.raldelin.peipei.presenter;

import rx.functions.Action1;

class RegisterErrorHandler implements Action1<Throwable> {

    final LogonPresenter presenter;

    RegisterErrorHandler(LogonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleRegisterError(throwable);
    }

    public void handleRegisterError(Throwable throwable) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(throwable);
        }
    }

}
