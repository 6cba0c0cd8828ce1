/*
 * Error callback for loadDemandStatus: any failure, whatever its cause, shows the detail error
 * with a null message.
 */
package com.raldelin.peipei.presenter.demand;

class DemandActionErrorHandler implements rx.functions.Action1<Throwable> {

    final DemandDetailPresenter presenter;

    DemandActionErrorHandler(DemandDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable error){
        // The throwable is not passed on, so the view only learns that the status request failed.
        presenter.getView().showDetailError((String) null);
    }
}
