/*
 * Presenter behind the splash view that runs login, registration and splash-ad loading as RxJava
 * streams against a SessionApi. The service field is only set in createService, so that must have
 * run before these methods. Login and registration both call the login endpoint, save a successful
 * result to the session before switching to the main thread, then set the push alias and update
 * the view there; each method returns its Subscription to the caller.
 */
package com.raldelin.peipei.presenter;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.R;
import com.raldelin.peipei.api22.SessionApi;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.SplashAdView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogonPresenter extends BasePresenter<SplashAdView> {
	
	/**Member Fields -----------------------------------------------------------------------------*/
	private SessionApi service;

	public LogonPresenter(SplashAdView view) {
		super(view);
	}

	@Override
	public void createService() {
		service = new SessionApi();
	}
	
	/**APIs --------------------------------------------------------------------------------------*/	
	public Subscription login(String userName, String password) {
		// The timeout is read in milliseconds from an integer resource; if no result arrives in
		// time the stream errors and LoginFailureHandler shows it on the view.
		return service.login(userName, password, UserBean.class).subscribeOn(Schedulers.io())
				.timeout(BaseApplication.getInstance().getResources().getInteger(R.integer.splash_time_out), TimeUnit.MILLISECONDS)
				.map(new LoginCacheFunction(this, userName, password))
				.observeOn(AndroidSchedulers.mainThread()).map(new AliasSetFunction(this))
                .subscribe(new LoginSuccessAction(this), new LoginFailureHandler(this));
	}

	public Subscription register(final String userName, final String password) {
		// Same chain as login without the timeout, so registration has no time limit.
		return service.login(userName, password, UserBean.class).subscribeOn(Schedulers.io())
				.map(new RegisterCacheFunction(this, userName, password)).observeOn(AndroidSchedulers.mainThread())
				.map(new RegisterAliasFunction(this)).subscribe(new RegisterSuccessAction(this), new RegisterErrorHandler(this));
	}

	public Subscription loadSplashAd() {
		// No subscribeOn here, so the request runs on the calling thread unless fetchSplashAd sets
		// its own scheduler.
		return service.fetchSplashAd().observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SplashAdSuccessAction(this), new LoginErrorHandler(this));
	}
}
