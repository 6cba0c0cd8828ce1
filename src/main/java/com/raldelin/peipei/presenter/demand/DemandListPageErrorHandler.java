/*
 * Error callback for loadDemandListPage: passes any throwable from that request straight to the
 * list view's showError.
 */
package com.raldelin.peipei.presenter.demand;

class DemandListPageErrorHandler implements rx.functions.Action1<Throwable> {

    final DemandListPresenter presenter;

    DemandListPageErrorHandler(DemandListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable error){
        presenter.getView().showError(error);
    }
}
