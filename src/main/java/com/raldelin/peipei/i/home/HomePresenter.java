/*
 * Loads the list of open cities. CityMapper maps the result into a typed BaseCityBean, and
 * CityResultSubscriber delivers it. Both receive the presenter, so they can reach its service and
 * view.
 */
package com.raldelin.peipei.i.home;

import com.raldelin.peipei.api.home.OpenCityApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.city.CityView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<CityView> {
    OpenCityApi service;

    public HomePresenter(CityView view) {
        super(view);
    }


    @Override
    public void createService() {
        service = new OpenCityApi();

    }

    public Subscription loadHome() {
        // subscribeOn places the subscription on the computation scheduler. observeOn makes the
        // later map and subscriber run on the main thread, so CityMapper's JSON round trip also
        // happens there.
        return service.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .map(new CityMapper(this))
                .subscribe(new CityResultSubscriber(this));
    }


}
