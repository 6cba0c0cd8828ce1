/*
 * At startup, requests a value from CrashLogUploader.fetchSubmitPreId and delivers the reply on
 * the Android main thread to StartupSubscriber.
 */
package com.raldelin.peipei.presenter.startup;

import com.raldelin.peipei.crashlog.CrashLogUploader;
import com.raldelin.peipei.view.common.CommonView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StartupPresenter extends BasePresenter<CommonView> {
    CrashLogUploader service;

    public StartupPresenter(CommonView view) {
        super(view);
    }
    @Override
    public void createService() {
        service = new CrashLogUploader();
    }
    /**
     * Returns the Subscription so the caller can cancel it. service must first be set by
     * createService.
     */
    public Subscription loadData() {
        return service.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartupSubscriber(this));
    }
}
