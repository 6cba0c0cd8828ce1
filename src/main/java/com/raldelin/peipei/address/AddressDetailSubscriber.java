/*
 * Delivers the address-detail reply from OrderAddressPresenter.loadAddress to the edit view. On
 * success the OrderAddressBean goes to showAddress; otherwise the message goes to showLoadError.
 */
package com.raldelin.peipei.address;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class AddressDetailSubscriber extends BaseSubscriber {
    final OrderAddressPresenter presenter;

    AddressDetailSubscriber(OrderAddressPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        handleResult((BaseBean<OrderAddressBean>) result);
    }

    public void handleResult(BaseBean<OrderAddressBean> result) {
        // The presenter holds the view weakly, so a reply that arrives after the view is released
        // is dropped.
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showAddress(result.data);
            } else {
                presenter.getView().showLoadError(result != null ? result.message : null);
            }
        }
    }
}
