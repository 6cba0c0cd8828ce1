/*
 * Runs when loadDemandList subscribes. Unless the view has been released, it tells the view which
 * page is about to load.
 */
package com.raldelin.peipei.presenter.demand;

class DemandListStartAction implements rx.functions.Action0 {

    final DemandListPresenter presenter;
    /**
     * The page captured at construction is the one announced to the view.
     */
    final int page;

    DemandListStartAction(DemandListPresenter presenter, int page) {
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
