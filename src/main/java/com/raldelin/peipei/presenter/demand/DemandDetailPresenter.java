/*
 * Drives the demand detail screen through one DemandApi: loading the demand, a page of its quotes
 * and its status, submitting an action, and loading a form. Each method returns a Subscription and
 * delivers the reply on the Android main thread to a small callback class in this package. Those
 * callbacks hold this presenter and read its view only when the reply arrives, which lets most of
 * them check whether the view is still attached. createService must run before any request,
 * because it creates the shared api.
 */
package com.raldelin.peipei.presenter.demand;

import com.raldelin.peipei.beans.demand.DemandQuote;
import com.raldelin.peipei.demand.DemandApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.demand.DemandDetailView;

import rx.Subscription;

public class DemandDetailPresenter extends BasePresenter<DemandDetailView> {

    /**
     * Shared by every request method; created in createService.
     */
    DemandApi api;

    public DemandDetailPresenter(DemandDetailView detailView) {
        super(detailView);
    }

    @Override
    public void createService() {
        api = new DemandApi();
    }

    /**
     * The reply goes to DemandDetailSubscriber, and stream failures go to
     * DemandDetailErrorHandler.
     */
    public Subscription loadDemand(String demandId){
        return api.fetchUrl(demandId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandDetailSubscriber(this),
                        new DemandDetailErrorHandler(this));
    }

    /**
     * DemandQuote.class is passed as the element type of the page, which matches the
     * List<DemandQuote> that DemandQuotesSubscriber expects; offset is forwarded unchanged.
     */
    public Subscription loadDemandQuotes(String demandId, int offset){
        return api.getDemandEvaluations(demandId, offset, DemandQuote.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandQuotesSubscriber(this),
                        new DemandQuotesErrorHandler(this));
    }

    public Subscription loadDemandStatus(String demandId){
        return api.fetchText(demandId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandActionSubscriber(this),
                        new DemandActionErrorHandler(this));
    }

    /**
     * The reply goes to DemandIgnoreSubscriber, which leaves the view untouched whether the call
     * succeeds or fails.
     */
    public Subscription submitDemandAction(String demandId, String status, String feedback){
        return api.recordTelPhone(demandId, status, feedback)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandIgnoreSubscriber(this));
    }

    /**
     * demandId is not sent with the request. It is carried in DemandQuoteSubscriber so a
     * successful reply can show the quote result for that demand, and getView() also serves as the
     * ErrorView for stream errors.
     */
    public Subscription loadDemandForm(String formId, String demandId){
        return api.isSuccess(formId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DemandQuoteSubscriber(this, getView(), demandId));
    }
}
