/*
 * Passes any error from the collected-goods page request straight to the view's showError, without
 * first checking view state as the success path does.
 */
package com.raldelin.peipei.collection;

import rx.functions.Action1;

class CollectionGoodErrorAction implements Action1<Throwable> {

    final CollectionGoodPresenter presenter;

    CollectionGoodErrorAction(CollectionGoodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onLoadError(throwable);
    }

    public void onLoadError(Throwable e){
        presenter.getView().showError(e);
    }
}
