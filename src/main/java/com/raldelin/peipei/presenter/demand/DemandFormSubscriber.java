/*
 * Reports the outcome of a form submission to the edit view. Success marks the edit as saved, a
 * null reply shows an empty error message, and a failed reply shows the server's message.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.BaseBean;

class DemandFormSubscriber implements rx.functions.Action1<BaseBean<Object>> {

    final DemandFormPresenter presenter;

    DemandFormSubscriber(DemandFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<Object> data) {
        handleResponse(data);
    }

    public void handleResponse(BaseBean<Object> data){
        // Nothing reaches the view once it has detached.
        if(!presenter.isViewAttached()) return;
        if(data != null && data.isSuccess()){
            presenter.getView().onEditSaved();
        } else if(data == null){
            presenter.getView().showEditError("");
        } else {
            presenter.getView().showEditError(data.message);
        }
    }
}
