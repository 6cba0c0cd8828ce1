/*
 * Shows a page from loadDemandList on the list view. It hands over the whole pagination bean, not
 * only its rows, so the view also gets the paging data.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.view.demand.DemandListView;

import java.util.List;

class DemandListSubscriber implements rx.functions.Action1<BaseBean<BasePaginationBean<List<DemandBean>>>> {

    final DemandListPresenter presenter;

    DemandListSubscriber(DemandListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseBean<BasePaginationBean<List<DemandBean>>> paginationBaseBean) {
        handleResponse(paginationBaseBean);
    }

    public void handleResponse(BaseBean<BasePaginationBean<List<DemandBean>>> data){
        // The reply must pass presenter.isSuccessful and the view must not be released. Otherwise
        // nothing is shown and no error is reported from here.
        if(presenter.isSuccessful(data) && !presenter.isViewReleased()){
            ((DemandListView) presenter.getView()).showDemands(data.data);
        }
    }
}
