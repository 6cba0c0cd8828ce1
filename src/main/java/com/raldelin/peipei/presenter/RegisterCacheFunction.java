/*
 * Registration stream step that saves the returned user with the entered name and password to the
 * session when the result is non-null and successful; null or failed results pass through unsaved,
 * and the result is returned unchanged in every case.
 */
package com.raldelin.peipei.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.util.UserSession;

import rx.functions.Func1;

class RegisterCacheFunction implements Func1<BaseBean<UserBean>, BaseBean<UserBean>> {

    final LogonPresenter presenter;
    final String username;
    final String password;

    RegisterCacheFunction(LogonPresenter presenter, String userName, String password) {
        this.presenter = presenter;
        this.username = userName;
        this.password = password;
    }

    @Override
    public BaseBean<UserBean> call(BaseBean<UserBean> userBeanBaseBean) {
        if (userBeanBaseBean != null && userBeanBaseBean.isSuccess()) {
            UserSession.saveLoginInfo(userBeanBaseBean.data, username, password);
        }
        return userBeanBaseBean;
    }

}
