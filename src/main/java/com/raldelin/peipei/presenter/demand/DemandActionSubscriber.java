/*
 * Handles the reply to loadDemandStatus. While the view is attached, a successful reply moves the
 * view to the quotes, and any other reply shows the detail error with the server's message, or
 * null when there was no reply.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.BaseBean;

class DemandActionSubscriber implements rx.functions.Action1<BaseBean<Object>> {

    final DemandDetailPresenter presenter;

    DemandActionSubscriber(DemandDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<Object> data) {
        handleResponse(data);
    }

    public void handleResponse(BaseBean<Object> data){
        // This guard skips every view call once the view has detached.
        if(presenter.isViewAttached()) {
            if(data != null && data.isSuccess()){
                presenter.getView().navigateToQuotes();
            } else {
                presenter.getView().showDetailError(data != null ? data.message : null);
            }
        }
    }
}
