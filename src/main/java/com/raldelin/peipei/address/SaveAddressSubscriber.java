/*
 * Handles the add-address reply: on success it passes data and message to showRegionResult, and on
 * failure it passes the message to showSaveResult.
 */
package com.raldelin.peipei.address;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class SaveAddressSubscriber extends BaseSubscriber {
    final OrderAddressPresenter presenter;

    SaveAddressSubscriber(OrderAddressPresenter presenter, ErrorView view) {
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
                presenter.getView().showRegionResult(result.data, result.message);
            } else if (result == null) {
                // A missing reply still reaches showSaveResult, as an empty string rather than
                // null.
                presenter.getView().showSaveResult("");
            } else {
                presenter.getView().showSaveResult(result.message);
            }
        }
    }
}
