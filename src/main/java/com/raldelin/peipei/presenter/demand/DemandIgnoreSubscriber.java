/*
 * Subscriber for submitDemandAction that consumes the reply without acting on it. onNext forwards
 * to an empty handleResponse, and both completion and errors are absorbed, so the view is never
 * called.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.BaseBean;

class DemandIgnoreSubscriber extends rx.Subscriber<BaseBean<Object>> {

    final DemandDetailPresenter presenter;

    DemandIgnoreSubscriber(DemandDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(BaseBean<Object> data) {
        handleResponse(data);
    }

    public void handleResponse(BaseBean<Object> data){
        //do nothing
    }
}
