/*
 * Registration stream step that sets the user's name as the push alias while the view is attached,
 * handing the result on unchanged.
 */
package com.raldelin.peipei.presenter;

import android.content.Context;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.PushAliasHelper;

import rx.functions.Func1;

class RegisterAliasFunction implements Func1<BaseBean<UserBean>, BaseBean<UserBean>> {

    final LogonPresenter presenter;

    RegisterAliasFunction(LogonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseBean<UserBean> call(BaseBean<UserBean> userBeanBaseBean) {
        // The try also covers the attachment check; any exception, such as from a result without
        // data, is only logged, so the result still reaches the subscriber.
        try {
            if (presenter.isViewAttached()) {
                PushAliasHelper.setAlias((Context) presenter.getView(), userBeanBaseBean.data.UserName, new RegisterAliasCallback(this));
            }
        } catch (Exception e) {
            Logger.logError("别名设置失败", e);
        }
        return userBeanBaseBean;
    }
}
