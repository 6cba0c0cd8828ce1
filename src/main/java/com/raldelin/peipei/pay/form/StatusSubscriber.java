/*
 * Handles the fetchInfoPair reply. A missing reply shows an empty message error, a failed one
 * shows the server message, and success asks the view to reload its messages. Stream errors are
 * shown through showError.
 */
package com.raldelin.peipei.pay.form;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class StatusSubscriber extends Subscriber {
    final FormPresenter presenter;
    StatusSubscriber(FormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        handleStatus((BaseBean<Object>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().showError(e);
    }

    public void handleStatus(BaseBean<Object> bean) {
        if (bean == null || !bean.isSuccess()) {
            if (bean == null) {
                presenter.getView().showMessageError("");
            } else {
                presenter.getView().showMessageError(bean.message);
            }
        }else{
            presenter.getView().reloadMessages();
        }
    }
}
