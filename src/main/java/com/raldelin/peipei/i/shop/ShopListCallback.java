/*
 * Delivers one page of shop search results to ShopListPresenter's view. Successful pages go to
 * showShopList with hasMoreData(). Failures send the message, or null for a null reply, to
 * showLoadMoreError. Stream errors go to showError. Each view call happens only while
 * isViewAttached() reports true.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ShopBean;

import java.util.List;

import rx.Subscriber;

class ShopListCallback extends Subscriber {

    final ShopListPresenter presenter;

    ShopListCallback(ShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The Object is cast to a BaseBean, and its pagination data is read below.
        handleShopList((BaseBean<BasePaginationBean<List<ShopBean>>>) o);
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

    public void handleShopList(BaseBean<BasePaginationBean<List<ShopBean>>> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                // The rows and more-pages flag come from the pagination wrapper inside data.
                presenter.getView().showShopList(result.data.rows, result.data.hasMoreData());
            } else {
                presenter.getView().showLoadMoreError(result != null ? result.message : null);
            }
        }
    }
}
