/*
 * Delivers one page of filtered products for ProductDetailPresenter to its view. Failures are sent
 * to showSortResult, and stream errors are left to BaseSubscriber with the view given at
 * construction.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

/**
 * 筛选后产品列表.
 */
class FilteredProductsCallback extends BaseSubscriber {

    final ProductDetailPresenter presenter;

    FilteredProductsCallback(ProductDetailPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleFilteredProducts((BaseBean<BasePaginationBean<List<ProductBean>>>) o);
    }

    public void handleFilteredProducts(BaseBean<BasePaginationBean<List<ProductBean>>> result) {
        if (result != null && result.isSuccess()) {
            // Passes the page rows together with hasMoreData() from the pagination wrapper, so the
            // view can decide whether to offer another page.
            presenter.getView().showCategoryProducts(result.data.rows, result.data.hasMoreData());
        } else if (result == null) {
            presenter.getView().showSortResult("");
        } else {
            // A non-null reply that is not a success reports the server's message.
            presenter.getView().showSortResult(result.message);
        }
    }
}
