/*
 * Routes the address-list reply from AddressListPresenter.loadAddresses to the list view: the list
 * goes to showAddressList on success and the message goes to showListError otherwise.
 */
package com.raldelin.peipei.address;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

class AddressListSubscriber extends BaseSubscriber {
    final AddressListPresenter presenter;

    AddressListSubscriber(AddressListPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        // The cast checks only BaseBean; the List element type is erased and is not verified here.
        handleResult((BaseBean<List<OrderAddressBean>>) result);
    }

    public void handleResult(BaseBean<List<OrderAddressBean>> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showAddressList(result.data);
            } else {
                // A null reply reaches the view as a null message.
                presenter.getView().showListError(result != null ? result.message : null);
            }
        }
    }
}
