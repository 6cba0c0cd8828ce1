/*
 * Shows the profile on the profile screen. Successful data goes to showUserInfo, and every other
 * outcome goes to showProfileError.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.self.UserInfoBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * onError is not overridden, so stream errors are left to BaseSubscriber, which receives the view
 * as its ErrorView.
 */
class UserInfoObserver extends BaseSubscriber<BaseBean<UserInfoBean>> {

    final UserInfoPresenter presenter;

    UserInfoObserver(UserInfoPresenter presenter, ErrorView errorView) {
        super(errorView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<UserInfoBean> baseBean) {
        showUserInfo(baseBean);
    }

    public void showUserInfo(BaseBean<UserInfoBean> baseBean) {
        if (baseBean != null && baseBean.isSuccess()) {
            presenter.getView().showUserInfo(baseBean.data);
        } else {
            // A null reply has no message, so an empty string is passed; otherwise the server's
            // message is shown.
            if(baseBean == null) {
                presenter.getView().showProfileError("");
            } else {
                presenter.getView().showProfileError(baseBean.message);
            }
        }
    }
}
