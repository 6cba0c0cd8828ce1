/*
 * Presenter that sends two WithdrawApi requests, one with user name, name and id and one with
 * password and type, and routes each result on the main thread to UpdateInfoAction or
 * UpdateFieldAction together with the view.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.api2.account.WithdrawApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.account.AccountSecurityView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoPresenter extends BasePresenter<AccountSecurityView> {
	/**Member Fields -----------------------------------------------------------------------------*/
	WithdrawApi service;

	public UserInfoPresenter(AccountSecurityView view) {
		super(view);
	}

	@Override
	public void createService() {
		// Both request methods read this field, so createService has to run before them.
		service = new WithdrawApi();
	}

	public Subscription updateUserInfo(String userName, String name, String id) {
		return service.getWithdrawPreId(userName, name, id)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new UpdateInfoAction(this, getView()));
	}

	public Subscription updateUserField(String password, String type) {
		return service.verifyWithdrawPassword(password, type)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new UpdateFieldAction(this, getView()));
	}
}
