package com.raldelin.peipei.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.UserBean;

import rx.functions.Action1;

class RegisterSuccessAction implements Action1<BaseBean<UserBean>> {

    final LogonPresenter presenter;

    RegisterSuccessAction(LogonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<UserBean> userBeanBaseBean) {
        handleRegisterSuccess(userBeanBaseBean);
    }

    /**
     * Only while the view is attached. A successful registration skips the ad; any other result
     * passes its server message to showAdImage.
     */
    public void handleRegisterSuccess(BaseBean<UserBean> userBeanBaseBean) {
        if (presenter.isViewAttached()) {
            if (userBeanBaseBean != null && userBeanBaseBean.isSuccess()) {
                presenter.getView().skipAd();
            } else {
                presenter.getView().showAdImage(userBeanBaseBean != null ? userBeanBaseBean.message : null);
            }
        }
    }

}
