/*
 * Submits a new demand, made of vin, oftenPart and a list of images, through DemandAddApi. The
 * reply goes to DemandSubmitSubscriber and failures go to DemandSubmitErrorHandler, both on the
 * Android main thread. createService must run first because it creates the api.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.demand.DemandAddApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.demand.DemandActionView;

import java.util.List;

import rx.Subscription;

public class DemandSubmitPresenter extends BasePresenter<DemandActionView> {

    DemandAddApi api;

    public DemandSubmitPresenter(DemandActionView demandActionView) {
        super(demandActionView);
    }

    @Override
    public void createService() {
        api = new DemandAddApi();
    }

    /**
     * Returns the Subscription so the caller can cancel the submission.
     */
    public Subscription submitQuote(String vin, String oftenPart, List<String> images){
        return api.addDemand(vin, oftenPart, images)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandSubmitSubscriber(this),
                        new DemandSubmitErrorHandler(this));
    }

}
