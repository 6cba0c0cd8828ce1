/*
 * Receives the reply to an add-to-cart request made by ProductPresenter and passes it to that
 * presenter's view, but only while isViewAttached() reports true. A successful BaseBean shows its
 * data and message through showCartCount; any other reply shows only its message through
 * showSpecResult.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;

import rx.Subscriber;

class AddToCartCallback extends Subscriber {

    final ProductPresenter presenter;

    AddToCartCallback(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The Object is cast to BaseBean, so a value of any other type throws ClassCastException
        // here.
        handleAddToCart((BaseBean<ShopCarNumBean>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }
    }

    public void handleAddToCart(BaseBean<ShopCarNumBean> result) {
        if (presenter.isViewAttached()) {
            // A null result counts as a failure, so the else branch passes null as the message.
            if (result != null && result.isSuccess()) {
                presenter.getView().showCartCount(result.data, result.message);
            } else {
                presenter.getView().showSpecResult(result != null ? result.message : null);
            }
        }
    }
}
