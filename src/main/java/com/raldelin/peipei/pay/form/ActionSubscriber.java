/*
 * Reports the fetchInfo reply to the MessageView. A null reply becomes an IllegalStateException
 * shown as an error, a failed one shows its message with its error code, and a successful one
 * clears the messages. Stream errors go straight to showError.
 */
package com.raldelin.peipei.pay.form;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class ActionSubscriber extends Subscriber {
    final FormPresenter presenter;
    ActionSubscriber(FormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        handleResult((BaseBean<Object>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().showError(e);
    }

    public void handleResult(BaseBean<Object> bean) {
        if (bean == null) {
            presenter.getView().showError(new IllegalStateException("Empty response"));
        } else if (!bean.isSuccess()) {
            presenter.getView().showMessageCount(bean.message, bean.errorCode);
        }else{
            presenter.getView().clearMessages();
        }
    }
}
