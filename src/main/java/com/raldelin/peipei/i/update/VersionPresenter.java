/*
 * Requests the latest version information and delivers it on the Android main thread to a
 * VersionSubscriber, which also receives the view as its error view.
 */
package com.raldelin.peipei.i.update;

import com.raldelin.peipei.api.update.VersionApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.update.VersionView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VersionPresenter extends BasePresenter<VersionView> {
    VersionApi service;

    public VersionPresenter(VersionView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new VersionApi();

    }

    /**
     * service is assigned only in createService, so that must run first. The returned Subscription
     * lets the caller cancel the request.
     */
    public Subscription checkVersion() {
        return service.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersionSubscriber(this,getView()));
    }

}
