/*
 * Subscriber for UserInfoPresenter.updateUserField: while the view is attached, success passes the
 * server message to showPasswordResult and failure passes it to showCheckResult, using an empty
 * string when the response is null.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class UpdateFieldAction extends BaseSubscriber {
    final UserInfoPresenter presenter;

    UpdateFieldAction(UserInfoPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object response) {
        handleUpdateField((BaseBean<Object>) response);
    }

    public void handleUpdateField(BaseBean<Object> response) {
        if (presenter.isViewAttached()) {
            if (response != null && response.isSuccess()) {
                // Even on success it is the message, not the data, that goes to the view.
                presenter.getView().showPasswordResult(response.message);
            } else if (response == null) {
                presenter.getView().showCheckResult("");
            } else {
                presenter.getView().showCheckResult(response.message);
            }
        }
    }

}
