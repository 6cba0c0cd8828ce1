/*
 * Login stream step that stores the returned user together with the entered name and password in
 * the session, but only for a non-null, successful result; null or failed results are not saved,
 * and the result is returned unchanged in every case.
 */
package com.raldelin.peipei.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.util.UserSession;

import rx.functions.Func1;

class LoginCacheFunction implements Func1<BaseBean<UserBean>, BaseBean<UserBean>> {

    final LogonPresenter presenter;
    final String username;
    final String password;

    LoginCacheFunction(LogonPresenter presenter, String userName, String password) {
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
