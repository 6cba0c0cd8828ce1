/*
 * Writes the new phone number into the cached user in UserSession, then passes the reply through
 * unchanged.
 */
package com.raldelin.peipei.presenter.settings;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.util.UserSession;

import rx.functions.Func1;

class PhoneSaveMapper implements Func1<BaseBean<Object>, BaseBean<Object>> {
    final AuthPresenter presenter;
    final String phone;

    PhoneSaveMapper(AuthPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public BaseBean<Object> call(BaseBean<Object> objectBaseBean) {
        // Runs for every reply, success or not. It reads the object stored under the key user and
        // writes it back with CellPhoneUserName replaced.
        UserBean user = (UserBean) UserSession.getObject("user");
        user.CellPhoneUserName = phone;
        UserSession.putObject("user", user);
        return objectBaseBean;
    }
}
