/*
 * Handles the reply to AlbumListPresenter.setDefaultAddress, which the presenter sends through
 * removeAddress. On success it reports the stored id via showSelectResult; otherwise it reports
 * the message via showRemoveResult.
 */
package com.raldelin.peipei.address;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class SetDefaultAddressSubscriber extends BaseSubscriber {
    final AddressListPresenter presenter;
    /**
     * Holds the request's id, because the reply body is typed Object and is never read.
     */
    final String address;

    SetDefaultAddressSubscriber(AddressListPresenter presenter, ErrorView view, String id) {
        super(view);
        this.presenter = presenter;
        this.address = id;
    }

    @Override
    public void onNext(Object result) {
        handleResult((BaseBean<Object>) result);
    }

    public void handleResult(BaseBean<Object> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showSelectResult(address);
            } else {
                presenter.getView().showRemoveResult(result != null ? result.message : null);
            }
        }
    }
}
