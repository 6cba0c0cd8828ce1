/*
 * Shows the loaded demand on the detail view when the reply to loadDemand arrives. It passes the
 * bean's data field as it is and does nothing once the view has detached.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.demand.DemandBean;

class DemandDetailSubscriber implements rx.functions.Action1<BaseBean<DemandBean>> {

    final DemandDetailPresenter presenter;

    DemandDetailSubscriber(DemandDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<DemandBean> data) {
        handleResponse(data);
    }

    public void handleResponse(BaseBean<DemandBean> data){
        if(presenter.isViewAttached()){
            presenter.getView().showDemand(data.data);
        }
    }
}
