/*
 * Sends a password update through UpdatePasswordApi. On success, LogonCacheMapper clears the
 * stored login data on a computation thread. LogonSubscriber then reports the result on the
 * Android main thread.
 */
package com.raldelin.peipei.presenter.settings;

import com.raldelin.peipei.bindphone.UpdatePasswordApi;
import com.raldelin.peipei.view.settings.SettingsAboutView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for Setting
 *
 */
public class AutoLoginPresenter extends BasePresenter<SettingsAboutView> {
    UpdatePasswordApi service;
    public AutoLoginPresenter(SettingsAboutView view) {
        super(view);
    }
    @Override
    public void createService() {
        service = new UpdatePasswordApi();
    }
    /**
     * The map step comes before the switch to the main thread, so the session is cleared before
     * the view hears of success.
     */
    public Subscription logon(String password, String confirmation) {
        return service.updatePassword(password, confirmation)
                .observeOn(Schedulers.computation())
                .map(new LogonCacheMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogonSubscriber(this, getView()));
    }

}
