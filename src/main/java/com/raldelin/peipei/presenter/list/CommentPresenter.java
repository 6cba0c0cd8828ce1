/*
 * Presenter that sends a rank id and text through PasswordApi.setPassword and hands the result, on
 * the main thread, to SubmitCommentAction together with the view.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.api2.account.PasswordApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.account.AccountAuthView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CommentPresenter extends BasePresenter<AccountAuthView> {
	/**Member Fields -----------------------------------------------------------------------------*/
	PasswordApi service;

	public CommentPresenter(AccountAuthView view) {
		super(view);
	}

	@Override
	public void createService() {
		// Sets the only API object submitComment uses, so this must run before submitComment.
		service = new PasswordApi();
	}

	public Subscription submitComment(int rankId, String content) {
		return service.setPassword(rankId, content).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SubmitCommentAction(this, getView()));
	}
}
