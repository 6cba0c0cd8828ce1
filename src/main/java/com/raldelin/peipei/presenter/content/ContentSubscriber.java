/*
 * Turns each fetch result into a view call. A successful BaseBean shows its data, anything else
 * shows its message as a warning, and errors go to showError. Nothing happens if the view is
 * detached.
 */
package com.raldelin.peipei.presenter.content;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class ContentSubscriber extends Subscriber {

    final ContentPresenter presenter;
    ContentSubscriber(ContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleResult((BaseBean<String>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if(presenter.isViewAttached())
            presenter.getView().showError(e);
    }

    public void handleResult(BaseBean<String> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showMessage(result.data);
            } else {
                // A null result gives a null warning text.
                presenter.getView().showWarning(result != null ? result.message : null);
            }
        }
    }
}
