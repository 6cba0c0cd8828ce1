/*
 * Presenter that loads pages through CaptchaApi, either plain or with a query string, and delivers
 * each result on the main thread to LoadPageAction or LoadMoreAction respectively, together with
 * the view.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.api2.account.CaptchaApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.account.AccountSettingsView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PageListPresenter extends BasePresenter<AccountSettingsView> {
	/**Member Fields -----------------------------------------------------------------------------*/
	CaptchaApi service;

	public PageListPresenter(AccountSettingsView view) {
		super(view);
	}

	@Override
	public void createService() {
		// loadPage and loadPageFiltered both use this field, so createService must run before
		// either.
		service = new CaptchaApi();
	}

	public Subscription loadPage(int pageNum) {
		return service.sendPasswordCaptcha(pageNum)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoadPageAction(this, getView()));
	}

	public Subscription loadPageFiltered(int pageNum, String queryString) {
		return service.checkPasswordCaptcha(pageNum, queryString).
				observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoadMoreAction(this, getView()));
	}
}
