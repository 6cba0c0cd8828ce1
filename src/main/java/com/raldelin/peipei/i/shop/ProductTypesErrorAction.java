/*
 * Error action for the first-level type load. It casts the received Object to Throwable and shows
 * it on ProductTypePresenter's view, but only when a view is attached.
 */
package com.raldelin.peipei.i.shop;

import rx.functions.Action1;

class ProductTypesErrorAction implements Action1 {

    final ProductTypePresenter presenter;

    ProductTypesErrorAction(ProductTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e);
        }
    }
}
