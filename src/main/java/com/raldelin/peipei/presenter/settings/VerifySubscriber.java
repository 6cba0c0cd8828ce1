/*
 * Reports the verify-phone reply. PhoneSaveMapper has already updated the cached user before this
 * runs.
 */
package com.raldelin.peipei.presenter.settings;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class VerifySubscriber extends BaseSubscriber {
    final AuthPresenter presenter;
    final String phone;
    VerifySubscriber(AuthPresenter presenter, ErrorView view, String phone) {
        super(view);
        this.presenter = presenter;
        this.phone = phone;
    }
    @Override
    public void onNext(Object o) {
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }
    /**
     * Does nothing once the view has detached. A null reply shows an empty string through
     * showUpdateResult, and a failed reply shows its message. Success passes the stored phone and
     * the message to showSettingResult.
     */
    public void handleResult(BaseBean<Object> result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result == null || !result.isSuccess()) {
            presenter.getView().showUpdateResult(result == null ? "": result.message);
        } else {
            presenter.getView().showSettingResult(phone, result.message);
        }
    }
}
