/*
 * Runs phone-binding requests through BindPhoneApi: requesting a code, and checking a code in two
 * ways. bindPhone only reports the result. verifyPhone first stores the phone in the cached user
 * through PhoneSaveMapper and then reports it. Each reply reaches its subscriber on the Android
 * main thread.
 */
package com.raldelin.peipei.presenter.settings;

import com.raldelin.peipei.bindphone.BindPhoneApi;
import com.raldelin.peipei.view.settings.SettingsView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthPresenter extends BasePresenter<SettingsView> {
    BindPhoneApi service;
    public AuthPresenter(SettingsView view) {
        super(view);
    }
    @Override
    public void createService() {
        service = new BindPhoneApi();
    }
    public Subscription requestCode(String mobile) {
        return service.fetchUrl(mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeSubscriber(this, getView()));
    }
    /**
     * phone goes to BindSubscriber so the view can show which number was bound.
     */
    public Subscription bindPhone(String phone, String pass) {
        return service.checkBindPhoneCaptcha(phone, pass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindSubscriber(this, getView(), phone));
    }
    /**
     * The mapper runs between the two observeOn calls, so the session write finishes before
     * VerifySubscriber sees the reply. It runs for every reply, whether it succeeded or failed.
     */
    public Subscription verifyPhone(String phone, String pass) {
        return service.checkBindPhoneCaptcha(phone, pass)
                //Do save user phone in io thread
                .observeOn(Schedulers.io())
                .map(new PhoneSaveMapper(this, phone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifySubscriber(this, getView(), phone));
    }
}
