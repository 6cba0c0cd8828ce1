/*
 * Presenter for the account screen that sends three AccountApi requests, each observed on the main
 * thread and handed to its own BaseSubscriber subclass, which is also given the view.
 * createService creates the API object all three methods use, so it has to run first.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.api2.account.AccountApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.account.AccountInfoView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AccountPresenter extends BasePresenter<AccountInfoView> {
	/**Member Fields -----------------------------------------------------------------------------*/
	AccountApi service;

	public AccountPresenter(AccountInfoView view) {
		super(view);
	}

	@Override
	public void createService() {
		service = new AccountApi();
	}

	public Subscription loadBalance() {
		return service.getPasswordStatus()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BalanceAction(this, getView()));
	}

	public Subscription loadAccountInfo(String password) {
		// Sends the password with the fixed tag "goaccount"; AccountInfoAction handles the answer.
		return service.verifyPassword(password, "goaccount")
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AccountInfoAction(this, getView()));
	}

	public Subscription loadDetailPage(int pageNum) {
		return service.getAccountRemainder(pageNum)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DetailPageAction(this, getView()));
	}
}
