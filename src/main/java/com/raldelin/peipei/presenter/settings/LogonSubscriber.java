/*
 * Reports the password update reply to the settings-about view as an error or a result message.
 */
package com.raldelin.peipei.presenter.settings;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class LogonSubscriber extends BaseSubscriber {
    final AutoLoginPresenter presenter;

    LogonSubscriber(AutoLoginPresenter presenter, ErrorView view) {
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
        // On success, LogonCacheMapper has already cleared the session by the time this runs. A
        // null reply passes null, not an empty string, to showAboutError.
        if (result == null || !result.isSuccess()) {
            presenter.getView().showAboutError(result == null ? null : result.message);
        } else {
            presenter.getView().showVersionResult(result.message);
        }
    }
}
