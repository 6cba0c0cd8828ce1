/*
 * Loads the home page data through a HomeInfoApi that is supplied by injection, not built by hand.
 * The result goes to HomeUrlSubscriber and any error to HomeErrorHandler, both on the Android main
 * thread.
 */
package com.raldelin.peipei.i.home;

import com.raldelin.peipei.api.home.HomeInfoApi;
import com.raldelin.peipei.di.ReaderInjectorImpl;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.city.CityListView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeInjectedPresenter extends BasePresenter<CityListView> {
    @Inject
    HomeInfoApi service;

    public HomeInjectedPresenter(CityListView view) {
        super(view);
    }

    @Override
    public void createService() {
        // Fills the @Inject service field. loadHomeData reads service, so this must run before it.
        ReaderInjectorImpl.create().inject(this);

    }

    public Subscription loadHomeData() {
        return service.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeUrlSubscriber(this), new HomeErrorHandler(this));
    }

}
