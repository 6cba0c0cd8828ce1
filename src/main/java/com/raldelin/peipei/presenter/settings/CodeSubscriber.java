package com.raldelin.peipei.presenter.settings;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class CodeSubscriber extends BaseSubscriber {
    final AuthPresenter presenter;
    CodeSubscriber(AuthPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }
    @Override
    public void onNext(Object o) {
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }
    /**
     * A null reply shows an empty string in place of a message. Otherwise the success flag picks
     * showCodeSent or showCodeSendFailure.
     */
    public void handleResult(BaseBean<Object> result) {
        // Skips the view when it has detached.
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result == null || !result.isSuccess()) {
            presenter.getView().showCodeSendFailure(result == null ? "":result.message);
        } else {
            presenter.getView().showCodeSent(result.message);
        }
    }
}
