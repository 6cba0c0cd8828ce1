/*
 * Turns a cart-count response into calls on the presenter's view: a successful response passes its
 * data to showShopCarNum, and a null or failed one reports through showShopCarError. Errors raised
 * by the stream are left to BaseSubscriber, which is given the error view.
 */
package com.raldelin.peipei.i.cart;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class CartNumSubscriber extends BaseSubscriber {

    final CartPresenter presenter;

    CartNumSubscriber(CartPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleCartNum((BaseBean<ShopCarNumBean>) o);
    }

    public void handleCartNum(BaseBean<ShopCarNumBean> bean) {
        if (bean == null || !bean.isSuccess()) {
            if (bean == null) {
                // A null response carries no message, so an empty string is passed instead of
                // null.
                presenter.getView().showShopCarError("");
            } else {
                presenter.getView().showShopCarError(bean.message);
            }
        } else {
            presenter.getView().showShopCarNum(bean.data);
        }
    }


}
