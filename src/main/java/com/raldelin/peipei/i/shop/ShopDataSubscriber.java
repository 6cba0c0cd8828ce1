/*
 * Delivers shop details to ShopInfoPresenter's view. Success calls showShop with the data, and a
 * failed response calls showShopError with its message. A null response calls showShopError with
 * null. Each branch, including stream errors, first checks that the view is still attached.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopBean;

import rx.Subscriber;

class ShopDataSubscriber extends Subscriber {
    final ShopInfoPresenter presenter;

    ShopDataSubscriber(ShopInfoPresenter presenter) {
        this.presenter = presenter;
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

    @Override
    public void onNext(Object o) {
        handleShop((BaseBean<ShopBean>) o);
    }

    public void handleShop(BaseBean<ShopBean> bean) {
        if (presenter.isViewAttached()) {
            if (bean == null || !bean.isSuccess()) {
                presenter.getView().showShopError(bean == null ? null : bean.message);
            } else {
                // data is passed as is, even when it is null.
                presenter.getView().showShop(bean.data);
            }
        }
    }


}
