/*
 * Delivers a single product's detail, loaded by ProductPresenter.loadProduct, to the view. Success
 * shows data through showProduct. Failure sends the message, or null for a null reply, to
 * showProductError. Errors go to showError, and only while a view is attached.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ProductBean;

import rx.Subscriber;

class ProductLoadCallback extends Subscriber {

    final ProductPresenter presenter;

    ProductLoadCallback(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleProduct((BaseBean<ProductBean>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors are ignored when no view is attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }
    }

    public void handleProduct(BaseBean<ProductBean> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                presenter.getView().showProduct(result.data);
            } else {
                presenter.getView().showProductError(result != null ? result.message : null);
            }
        }
    }
}
