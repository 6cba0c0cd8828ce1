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
     * Only while the view is attached. A successful registration goes to showLoginSuccess; any other result
     * passes its server message to showLoginFailure.
     */
    public void handleRegisterSuccess(BaseBean<UserBean> userBeanBaseBean) {
        if (presenter.isViewAttached()) {
            if (userBeanBaseBean != null && userBeanBaseBean.isSuccess()) {
                presenter.getView().showLoginSuccess();
            } else {
                presenter.getView().showLoginFailure(userBeanBaseBean != null ? userBeanBaseBean.message : null);
            }
        }
    }

}
