/*
 * Error callback that shows a thrown error on the presenter's view, or drops it if the view has
 * detached; in LogonPresenter it handles splash-ad load errors.
 */
package com.raldelin.peipei.presenter;

import rx.functions.Action1;

class LoginErrorHandler implements Action1<Throwable> {

    final LogonPresenter presenter;

    LoginErrorHandler(LogonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleLoginError(throwable);
    }

    public void handleLoginError(Throwable throwable) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(throwable);
        }
    }

}
