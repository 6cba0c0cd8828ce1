/*
 * Subscriber for UserInfoPresenter.updateUserInfo, whose response carries a String payload: while
 * the view is attached, success shows that string via showSecurityResult, and failure shows the
 * server message via showCodeSent, with an empty string for a null response.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class UpdateInfoAction extends BaseSubscriber {
    final UserInfoPresenter presenter;

    UpdateInfoAction(UserInfoPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object response) {
        // Cast without a check to a BaseBean with a String payload before handling.
        handleUpdateInfo((BaseBean<String>) response);
    }

    public void handleUpdateInfo(BaseBean<String> response) {
        if (presenter.isViewAttached()) {
            if (response != null && response.isSuccess()) {
                presenter.getView().showSecurityResult(response.data);
            } else if (response == null) {
                presenter.getView().showCodeSent("");
            } else {
                presenter.getView().showCodeSent(response.message);
            }
        }
    }

}
