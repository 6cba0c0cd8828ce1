/*
 * Delivers the cart count loaded by ProductDetailPresenter.loadCartCount to that presenter's view.
 * Success shows the data and message through showCategoryCartCount; a failed reply sends its
 * message to showFilterResult, and a null reply sends null. Both are skipped unless
 * isViewAttached() reports true.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;

import rx.Subscriber;

class CartCountCallback2 extends Subscriber {

    final ProductDetailPresenter presenter;

    CartCountCallback2(ProductDetailPresenter presenter) {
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
        // Errors reach the view only while it is attached; otherwise they are discarded.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }
    }

    public void handleCartCount(BaseBean<ShopCarNumBean> result) {
        if (presenter.isViewAttached()) {
            // A null result takes the else branch with a null message instead of being
            // dereferenced.
            if (result != null && result.isSuccess()) {
                presenter.getView().showCategoryCartCount(result.data, result.message);
            } else {
                presenter.getView().showFilterResult(result != null ? result.message : null);
            }
        }
    }
}
