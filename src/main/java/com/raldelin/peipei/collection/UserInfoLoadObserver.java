/*
 * Shows the profile fetched for the edit screen. Successful data goes to showUpdatedInfo, and
 * every other outcome goes to showEditError.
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
class UserInfoLoadObserver extends BaseSubscriber<BaseBean<UserInfoBean>> {

    final UserInfoEditPresenter presenter;

    UserInfoLoadObserver(UserInfoEditPresenter presenter, ErrorView errorView) {
        super(errorView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<UserInfoBean> baseBean) {
        showUserInfoLoaded(baseBean);
    }

    public void showUserInfoLoaded(BaseBean<UserInfoBean> baseBean) {
        if (baseBean != null && baseBean.isSuccess()) {
            presenter.getView().showUpdatedInfo(baseBean.data);
        } else {
            // A null reply has no message, so an empty string is passed; otherwise the server's
            // message is shown.
            if(baseBean == null) {
                presenter.getView().showEditError("");
            } else {
                presenter.getView().showEditError(baseBean.message);
            }
        }
    }
}
