/*
 * Error callback for loadDemandList: passes any throwable from that request straight to the list
 * view's showError.
 */
package com.raldelin.peipei.presenter.demand;

class DemandListErrorHandler implements rx.functions.Action1<Throwable> {

    final DemandListPresenter presenter;
    DemandListErrorHandler(DemandListPresenter presenter) {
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
