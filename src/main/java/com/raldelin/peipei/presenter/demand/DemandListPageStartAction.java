/*
 * Runs when loadDemandListPage subscribes. Unless the view has been released, it tells the view
 * which page is being loaded, before any reply arrives.
 */
package com.raldelin.peipei.presenter.demand;

class DemandListPageStartAction implements rx.functions.Action0 {

    final DemandListPresenter presenter;
    /**
     * The page number is fixed at construction, so each load announces the page it was created
     * for.
     */
    final int page;

    DemandListPageStartAction(DemandListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void call() {
        if(!presenter.isViewReleased()) {
            presenter.getView().loadDemandPage(page);
        }
    }
}
