/*
 * Shows a page of quotes from loadDemandQuotes on the detail view. It passes the pagination bean
 * as it is, and only while the view is attached.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.demand.DemandQuote;
import com.raldelin.peipei.view.demand.DemandDetailView;

import java.util.List;

class DemandQuotesSubscriber implements rx.functions.Action1<BaseBean<BasePaginationBean<List<DemandQuote>>>> {

    final DemandDetailPresenter presenter;

    DemandQuotesSubscriber(DemandDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<BasePaginationBean<List<DemandQuote>>> data) {
        handleResponse(data);
    }

    public void handleResponse(BaseBean<BasePaginationBean<List<DemandQuote>>> data){
        if(presenter.isViewAttached()) {
            ((DemandDetailView) presenter.getView()).showQuotes(data.data);
        }
    }

}
