/*
 * Declares how a demand list receives a page of demands wrapped in BasePaginationBean, and a hook
 * taking the page number to load.
 */
package com.raldelin.peipei.view.demand;

import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface DemandListView extends ErrorView {
    void showDemands(BasePaginationBean<List<DemandBean>> demandList);

    void loadDemandPage(int page);
}
