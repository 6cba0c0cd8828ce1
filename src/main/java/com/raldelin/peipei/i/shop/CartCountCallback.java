/*
 * Delivers a cart-count reply to ShopPresenter's view. A successful BaseBean shows the badge from
 * its data and message; a failed reply passes its message, and a null reply passes null. Nothing
 * reaches the view unless isViewAttached() reports true.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;

import rx.Subscriber;

class CartCountCallback extends Subscriber {

    final ShopPresenter presenter;

    CartCountCallback(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleCartCount((BaseBean<ShopCarNumBean>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // With no attached view the error is dropped, because getView() is only called inside this
        // check.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }
    }

    public void handleCartCount(BaseBean<ShopCarNumBean> result) {
        // Every outcome is gated on the attached view, so a reply that arrives after the view
        // detaches changes nothing.
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showCartBadge(result.data, result.message);
            } else {
                presenter.getView().showCartUpdateError(result != null ? result.message : null);
            }
        }
    }
}
