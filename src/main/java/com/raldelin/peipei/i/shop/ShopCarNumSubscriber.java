/*
 * Reports the cart count on the shop page while the view is attached. A successful response passes
 * both its data and its message to showShopCartCount. A null or failed one passes its message, or
 * null, to showContactResult.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;

import rx.Subscriber;

class ShopCarNumSubscriber extends Subscriber {
    final ShopInfoPresenter presenter;

    ShopCarNumSubscriber(ShopInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors are shown only while a view is attached, the same guard that applies to
        // results.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }

    }

    @Override
    public void onNext(Object o) {
        handleCarNum((BaseBean<ShopCarNumBean>) o);
    }

    public void handleCarNum(BaseBean<ShopCarNumBean> bean) {
        if (presenter.isViewAttached()) {
            if (bean == null || !bean.isSuccess()) {
                presenter.getView().showContactResult(bean == null ? null : bean.message);
            } else {
                presenter.getView().showShopCartCount(bean.data, bean.message);
            }
        }
    }
}
