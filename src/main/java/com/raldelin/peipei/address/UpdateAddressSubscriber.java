/*
 * Handles the update-address reply from OrderAddressPresenter: on success data and message go to
 * showDefaultResult, and on failure the message goes to showDeleteResult.
 */
package com.raldelin.peipei.address;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class UpdateAddressSubscriber extends BaseSubscriber {
    final OrderAddressPresenter presenter;

    UpdateAddressSubscriber(OrderAddressPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handleResult((BaseBean<String>) result);
    }

    public void handleResult(BaseBean<String> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showDefaultResult(result.data, result.message);
            } else if (result == null) {
                // A null reply is reported as an empty string, so showDeleteResult gets a non-null
                // argument in this case.
                presenter.getView().showDeleteResult("");
            } else {
                presenter.getView().showDeleteResult(result.message);
            }
        }
    }
}
