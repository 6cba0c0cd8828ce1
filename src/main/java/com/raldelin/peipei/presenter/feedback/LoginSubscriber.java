/*
 * Shows the feedback reply on the attached view as either a result message or an error.
 */
package com.raldelin.peipei.presenter.feedback;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class LoginSubscriber extends BaseSubscriber {
    final LoginPresenter presenter;
    LoginSubscriber(LoginPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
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
        // A null reply passes null, not an empty string, to showFeedbackError, so the view must
        // accept a null message. A failed reply passes its own message.
        if (result != null && result.isSuccess()) {
            presenter.getView().showFeedbackResult(result.message);
        } else {
            presenter.getView().showFeedbackError(result != null ? result.message : null);
        }
    }
}
