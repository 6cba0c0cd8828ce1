/*
 * At the moment the request is subscribed, tells the view which page is being requested, unless
 * the presenter reports its view released.
 */
package com.raldelin.peipei.collection;

import rx.functions.Action0;

class CollectionGoodPageAction implements Action0 {

    final CollectionGoodPresenter presenter;
    final int pageIndex;

    CollectionGoodPageAction(CollectionGoodPresenter presenter, int pageIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }


    @Override
    public void call() {
        if (presenter.isViewReleased()) {
            return;
        }
        presenter.getView().loadGoodsPage(pageIndex);
    }

}
