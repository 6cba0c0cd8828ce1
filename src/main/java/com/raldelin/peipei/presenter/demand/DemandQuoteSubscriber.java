/*
 * Handles the reply to loadDemandForm. On success it shows the quote result for the demand id
 * captured at construction. Otherwise it shows an accept result with an empty message for a null
 * reply, or the server's message for a failed one. Stream errors go to the ErrorView.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class DemandQuoteSubscriber extends BaseSubscriber {

    final DemandDetailPresenter presenter;
    /**
     * Not part of the reply; carried over from loadDemandForm so the success path knows which
     * demand to show.
     */
    final String demandId;

    DemandQuoteSubscriber(DemandDetailPresenter presenter, ErrorView errorView, String demandId) {
        super(errorView);
        this.presenter = presenter;
        this.demandId = demandId;
    }

    @Override
    public void onNext(Object data) {
        // Unchecked cast of the emitted item to a BaseBean.
        handleResponse((BaseBean<Object>) data);
    }

    public void handleResponse(BaseBean<Object> data){
        // A reply that arrives after the view has detached is ignored.
        if(!presenter.isViewAttached()) return;
        if(data != null && data.isSuccess()){
            presenter.getView().showQuoteResult(demandId);
        } else if(data == null) {
            presenter.getView().showAcceptResult("");
        } else {
            presenter.getView().showAcceptResult(data.message);
        }
    }
}
