/*
 * Error callback for HomeInjectedPresenter.loadHomeData: it casts the item to Throwable and shows
 * it on the view, but only while the view is attached.
 */
package com.raldelin.peipei.i.home;

import rx.functions.Action1;

class HomeErrorHandler implements Action1 {
    final HomeInjectedPresenter presenter;

    HomeErrorHandler(HomeInjectedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(error);
        }
    }


}
