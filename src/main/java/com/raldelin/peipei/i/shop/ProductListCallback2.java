/*
 * Delivers one page of product search results to ShopListPresenter's view. Successful pages go to
 * showProducts with their rows and hasMoreData(). Failures send the message, or null, to
 * showShopError. Errors go to showError. Every view call is skipped unless isViewAttached()
 * reports true.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ProductBean;

import java.util.List;

import rx.Subscriber;

class ProductListCallback2 extends Subscriber {

    final ShopListPresenter presenter;

    ProductListCallback2(ShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleProductList((BaseBean<BasePaginationBean<List<ProductBean>>>) o);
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

    public void handleProductList(BaseBean<BasePaginationBean<List<ProductBean>>> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                // Rows and the more-pages flag both come from the pagination wrapper in data.
                presenter.getView().showProducts(result.data.rows, result.data.hasMoreData());
            } else {
                // A null result takes this branch with a null message.
                presenter.getView().showShopError(result != null ? result.message : null);
            }
        }
    }
}
