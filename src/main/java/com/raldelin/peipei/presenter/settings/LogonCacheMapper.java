/*
 * When a password update succeeds, clears the saved auto-login flag and the stored credentials and
 * user in UserSession. The reply then passes on unchanged.
 */
package com.raldelin.peipei.presenter.settings;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.util.UserSession;

import rx.functions.Func1;

class LogonCacheMapper implements Func1<BaseBean<Object>, BaseBean<Object>> {
    final AutoLoginPresenter presenter;

    LogonCacheMapper(AutoLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseBean<Object> call(BaseBean<Object> objectBaseBean) {
        //Clear session data
        if (objectBaseBean != null && objectBaseBean.isSuccess()) {
            UserSession.putBoolean("autoLogin", false);
            UserSession.remove("username");
            UserSession.remove("password");
            UserSession.remove("user");
        }
        // Returns the same reply object, null included, so the subscriber still decides what to
        // show.
        return objectBaseBean;
    }
}
