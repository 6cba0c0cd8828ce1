/*
 * Submits a demand evaluation form through DemandEvaluationApi: its images, demand id, name and
 * phone number. The reply reaches DemandFormSubscriber and failures reach DemandFormErrorHandler,
 * both on the Android main thread. createService must run first to create the api.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.demand.DemandEvaluationApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.demand.DemandEditView;

import java.util.List;

import rx.Subscription;

public class DemandFormPresenter extends BasePresenter<DemandEditView> {

    DemandEvaluationApi api;

    public DemandFormPresenter(DemandEditView view) {
        super(view);
    }

    @Override
    public void createService() {
        api = new DemandEvaluationApi();
    }

    public Subscription submitDemandForm(List<String> images, String demandId,
                              String name, String phoneNumber){
        // Object.class is passed as the body type; the subscriber reads only the success flag and
        // the message, never the body.
        return api.addDemandEvaluation(images, demandId, name, phoneNumber, Object.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandFormSubscriber(this),
                        new DemandFormErrorHandler(this));
    }
}
