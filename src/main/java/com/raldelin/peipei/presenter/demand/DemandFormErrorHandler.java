/*
 * Error callback for submitDemandForm: hands any throwable from the request straight to the edit
 * view's showError.
 */
package com.raldelin.peipei.presenter.demand;

class DemandFormErrorHandler implements rx.functions.Action1<Throwable> {

    final DemandFormPresenter presenter;

    DemandFormErrorHandler(DemandFormPresenter presenter) {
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
