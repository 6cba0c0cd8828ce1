/*
 * Handles the submitForm reply on the main thread while the view is still attached. A missing
 * reply shows an empty added-message notice and a failed one shows its message. On success, the
 * two strings captured at construction are shown as the result; FormPresenter passes the user id
 * and the getCashLog argument.
 */
package com.raldelin.peipei.pay.form;

import com.raldelin.peipei.beans.BaseBean;

import rx.Subscriber;

class ConfirmSubscriber extends Subscriber {
    final FormPresenter presenter;
    final String firstValue;
    final String secondValue;
    ConfirmSubscriber(FormPresenter presenter, String first, String second) {
        this.presenter = presenter;
        firstValue = first;
        secondValue = second;
    }

    @Override
    public void onNext(Object o) {
        handleConfirm((BaseBean<Object>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().showError(e);
    }

    public void handleConfirm(BaseBean<Object> bean) {
        if (!presenter.isViewAttached()) {
            return;
        }

        if (bean == null || !bean.isSuccess()) {
            if (bean == null) {
                presenter.getView().showMessageAdded("");
            } else {
                presenter.getView().showMessageAdded(bean.message);
            }
            return;
        }

        presenter.getView().showMessageResult(firstValue, secondValue);
    }
}
