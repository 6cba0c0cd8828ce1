/*
 * At the moment the request is subscribed, tells the view which shop page is being requested,
 * unless the presenter reports its view released.
 */
package com.raldelin.peipei.collection;

import rx.functions.Action0;

class CollectionShopPageAction implements Action0 {

    final CollectionShopPresenter presenter;
    final int pageIndex;

    CollectionShopPageAction(CollectionShopPresenter presenter, int pageIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }


    @Override
    public void call() {
        if (presenter.isViewReleased()) {
            return;
        }
        presenter.getView().loadShopPage(pageIndex);
    }

}
