/*
 * Handles the replies to updateVendors and deleteChecked. While the view is attached, success
 * passes the new cart and the checked flag captured at construction to showCartItemChecked.
 * Anything else shows the server's message, or null, through showCheckoutError. Stream errors go
 * through BaseSubscriber to the ErrorView.
 */
package com.raldelin.peipei.presenter.shopcar;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.car.ShopCarBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class UpdateVendorsSubscriber extends BaseSubscriber {

    final ShopCarPresenter presenter;
    /**
     * Kept from the request so the view receives the same flag that was sent.
     */
    final boolean checked;

    UpdateVendorsSubscriber(ShopCarPresenter presenter, ErrorView errorView, boolean checked) {
        super(errorView);
        this.presenter = presenter;
        this.checked = checked;
    }

    @Override
    public void onNext(Object data) {
        // Unchecked cast of the emitted item to the cart reply.
        handleResponse((BaseBean<ShopCarBean>) data);
    }

    @Override
    public void onError(Throwable error) {
        // Adds nothing; errors take BaseSubscriber's path to the ErrorView.
        super.onError(error);
    }

    public void handleResponse(BaseBean<ShopCarBean> data) {
        // A reply after detach is dropped before any view call.
        if(!presenter.isViewAttached()) return;
        if(data != null && data.isSuccess()){
            presenter.getView().showCartItemChecked(data.data, checked);
        } else {
            presenter.getView().showCheckoutError(data != null ? data.message : null);
        }
    }
}
