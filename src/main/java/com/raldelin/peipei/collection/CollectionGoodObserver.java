/*
 * Handles one fetched page of collected goods and hands its pagination data to the view only when
 * the presenter accepts the response.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.self.CollectionGoodBean;
import rx.functions.Action1;

import java.util.List;

class CollectionGoodObserver implements Action1<BaseBean<BasePaginationBean<List<CollectionGoodBean>>>> {

    final CollectionGoodPresenter presenter;

    CollectionGoodObserver(CollectionGoodPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(BaseBean<BasePaginationBean<List<CollectionGoodBean>>> baseBean) {
        showGoods(baseBean);
    }


    public void showGoods(BaseBean<BasePaginationBean<List<CollectionGoodBean>>> baseBean) {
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
        presenter.getView().showGoods(baseBean.data);
    }
}
