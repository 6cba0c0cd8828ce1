/*
 * Subscriber for AccountPresenter's password check: a successful result makes the view refresh the
 * account, while a failure shows the server message as the bind result, or an empty string when
 * the response is null.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class AccountInfoAction extends BaseSubscriber {
    final AccountPresenter presenter;

    AccountInfoAction(AccountPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleAccountInfo((BaseBean<Object>) response);
    }

    public void handleAccountInfo(BaseBean<Object> response) {
        if (response != null && response.isSuccess()) {
            presenter.getView().refreshAccount();
        } else if (response == null) {
            presenter.getView().showBindResult("");
        } else {
            presenter.getView().showBindResult(response.message);
        }
    }

}
