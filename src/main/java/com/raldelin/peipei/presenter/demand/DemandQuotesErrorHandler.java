/*
 * Error callback for loadDemandQuotes: passes the throwable to the view's showError only while the
 * view is attached.
 */
package com.raldelin.peipei.presenter.demand;

class DemandQuotesErrorHandler implements rx.functions.Action1<Throwable> {

    final DemandDetailPresenter presenter;

    DemandQuotesErrorHandler(DemandDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable error){
        if(presenter.isViewAttached()){
            presenter.getView().showError(error);
        }
    }
}
