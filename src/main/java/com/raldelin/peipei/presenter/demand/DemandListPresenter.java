/*
 * Loads demand lists page by page through DemandListApi, from either getDemandList or
 * getMyDemandList. Each load announces its page to the view when it subscribes. It then delivers
 * the reply on the Android main thread to a subscriber that shows it, and errors go to the view's
 * showError.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.demand.DemandListApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.demand.DemandListView;

import rx.Subscription;

public class DemandListPresenter extends BasePresenter<DemandListView> {

    /**
     * Created in createService; both load methods dereference it.
     */
    private DemandListApi api;
    public DemandListPresenter(DemandListView myDemandView) {
        super(myDemandView);
    }

    @Override
    public void createService() {
        api = new DemandListApi();
    }

    public Subscription loadDemandList(int page){
        return api.getDemandList(page, DemandBean.class)
                .doOnSubscribe(new DemandListStartAction(this, page))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandListSubscriber(this), new DemandListErrorHandler(this));
    }

    public Subscription loadDemandListPage(int page){
        return api.getMyDemandList(page, DemandBean.class)
                .doOnSubscribe(new DemandListPageStartAction(this, page))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandListPageSubscriber(this), new DemandListPageErrorHandler(this));
    }
}
