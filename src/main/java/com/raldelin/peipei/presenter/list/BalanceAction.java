/*
 * Subscriber for the password-status request: success sends the view to navigateToLogin, a failure
 * shows the server message as the update result, and a null response shows an empty string.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class BalanceAction extends BaseSubscriber {
    final AccountPresenter presenter;

    BalanceAction(AccountPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleBalance((BaseBean<Object>) response);
    }

    @SuppressWarnings("unchecked")
    public void handleBalance(BaseBean<Object> response) {
        // No isViewAttached check is made before the view is called here.
        if (response != null && response.isSuccess()) {
            presenter.getView().navigateToLogin();
        } else if (response == null) {
            presenter.getView().showUpdateResult("");
        } else {
            presenter.getView().showUpdateResult(response.message);
        }
    }

}
