/*
 * Handles one fetched page of collected shops and hands its pagination data to the view only when
 * the presenter accepts the response.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.self.CollectionShopBean;
import rx.functions.Action1;

import java.util.List;

class CollectionShopObserver implements Action1<BaseBean<BasePaginationBean<List<CollectionShopBean>>>> {

    final CollectionShopPresenter presenter;

    CollectionShopObserver(CollectionShopPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(BaseBean<BasePaginationBean<List<CollectionShopBean>>> baseBean) {
        showShops(baseBean);
    }


    public void showShops(BaseBean<BasePaginationBean<List<CollectionShopBean>>> baseBean) {
        // A response the presenter rejects is dropped here: nothing is shown and no error is
        // raised.
        if (!presenter.isSuccessful(baseBean)) {
            return;
        }
        // Checked after the success test, so a reply that arrives after the presenter reports its
        // view released is ignored.
        if (presenter.isViewReleased()) {
            return;
        }
        presenter.getView().showShops(baseBean.data);
    }
}
