package com.raldelin.peipei.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.UserBean;

import rx.functions.Action1;

/**
 * 登录成功的回调方法
 */
class LoginSuccessAction implements Action1<BaseBean<UserBean>> {

    final LogonPresenter presenter;

    LoginSuccessAction(LogonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<UserBean> userBeanBaseBean) {
        handleLoginSuccess(userBeanBaseBean);
    }

    /**
     * Results are dropped once the view has detached. A successful login goes to showLoginSuccess; otherwise
     * the server message goes to showLoginFailure.
     */
    public void handleLoginSuccess(BaseBean<UserBean> userBeanBaseBean) {
        if (presenter.isViewAttached()) {
            if (userBeanBaseBean != null && userBeanBaseBean.isSuccess()) {
                presenter.getView().showLoginSuccess();
            } else {
                presenter.getView().showLoginFailure(userBeanBaseBean != null ? userBeanBaseBean.message : null);
            }
        }
    }

}
