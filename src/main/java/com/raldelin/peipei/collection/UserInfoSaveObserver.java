/*
 * Reports the outcome of saving edited profile info. Success shows the server message; failure
 * shows that message, or an empty string when the reply is null.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * Typed on BaseBean<Object> because only the success flag and the message are read, never the
 * data.
 */
class UserInfoSaveObserver extends BaseSubscriber<BaseBean<Object>> {

    final UserInfoEditPresenter presenter;

    UserInfoSaveObserver(UserInfoEditPresenter presenter, ErrorView errorView) {
        super(errorView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<Object> baseBean) {
        showSaveResult(baseBean);
    }

    public void showSaveResult(BaseBean<Object> baseBean) {
        if (baseBean != null && baseBean.isSuccess()) {
            presenter.getView().showSaveSuccess(baseBean.message);
        } else {
            if(baseBean == null) {
                presenter.getView().showSaveFailure("");
            } else {
                presenter.getView().showSaveFailure(baseBean.message);
            }
        }
    }
}
