/*
 * Handles the reply to submitQuote while the view is attached. On success it calls clearDemand;
 * otherwise it shows the server's message through showDemandError.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.BaseBean;

class DemandSubmitSubscriber implements rx.functions.Action1<BaseBean<Object>> {

    final DemandSubmitPresenter presenter;

    DemandSubmitSubscriber(DemandSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<Object> data) {
        handleResponse(data);
    }

    public void handleResponse(BaseBean<Object> data){
        // Replies that arrive after the view has detached are dropped.
        if(!presenter.isViewAttached()) return;
        if(data.isSuccess()){
            presenter.getView().clearDemand();
        } else {
            presenter.getView().showDemandError(data.message);
        }
    }
}
