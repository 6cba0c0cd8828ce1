/*
 * Handles a page of shop products for ShopPresenter. It extends the inner ViewSubscriber class of
 * BasePresenter, so it must be bound to a presenter instance, and its onNext is typed, so no
 * Object cast is needed. onCompleted and onError are inherited from ViewSubscriber.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ShopCartListView;

import java.util.List;

class ProductListCallback extends BasePresenter<ShopCartListView>.ViewSubscriber<BaseBean<BasePaginationBean<List<ProductBean>>>> {

    final ShopPresenter presenter;

    ProductListCallback(ShopPresenter presenter) {
        // The qualified presenter.super() call sets the given presenter as the enclosing instance
        // of the inner ViewSubscriber.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<BasePaginationBean<List<ProductBean>>> o) {
        handleProductList((BaseBean<BasePaginationBean<List<ProductBean>>>) o);
    }

    public void handleProductList(BaseBean<BasePaginationBean<List<ProductBean>>> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                // A success with null data still reaches showCartProducts, with null rows and
                // hasMore false.
                presenter.getView().showCartProducts(
                        result.data != null ? result.data.rows : null,
                        result.data != null && result.data.hasMoreData());
            } else {
                // A failed reply passes its message, and a null reply passes null.
                presenter.getView().showCartError(result != null ? result.message : null);
            }
        }
    }
}
