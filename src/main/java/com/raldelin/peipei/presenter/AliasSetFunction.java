/*
 * Login stream step that sets the user's name as the push alias while the presenter's view is
 * attached, then passes the login result on unchanged.
 */
package com.raldelin.peipei.presenter;

import android.content.Context;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.PushAliasHelper;

import rx.functions.Func1;

/**
 * 推送别名的设置
 */
class AliasSetFunction implements Func1<BaseBean<UserBean>, BaseBean<UserBean>> {

    final LogonPresenter presenter;

    AliasSetFunction(LogonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseBean<UserBean> call(BaseBean<UserBean> userBeanBaseBean) {
        if (presenter.isViewAttached()) {
            try {
                // Casts the view to Context; any exception while setting the alias, for example
                // from a result without data, is only logged, so the result still goes on to the
                // subscriber.
                PushAliasHelper.setAlias((Context) presenter.getView(), userBeanBaseBean.data.UserName, new AliasCallback(this));
            } catch (Exception e) {
                Logger.logError("别名设置失败", e);
            }
        }
        return userBeanBaseBean;
    }

}
