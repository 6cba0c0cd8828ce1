/*
 * Finds the logon screen's title bar, name field, password field, button and forgot-password link
 * by view id and assigns them to the activity's fields. The finder's required lookup raises an
 * error if any of these views is missing. unbind clears all five fields.
 */
package com.raldelin.peipei.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class LogonActivity$$ViewBinder<T extends LogonActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.logon_title_bar, "field 'titleBar'"), R.id.logon_title_bar,
				"field 'titleBar'");

		target.logonNameEt = finder.castView((View) finder.findRequiredView(source, R.id.logon_name_et, "field 'logonNameEt'"), R.id.logon_name_et,
				"field 'logonNameEt'");

		target.logonPasswordEt = finder.castView((View) finder.findRequiredView(source, R.id.logon_password_et, "field 'logonPasswordEt'"),
				R.id.logon_password_et, "field 'logonPasswordEt'");

		target.logonBtn = finder.castView((View) finder.findRequiredView(source, R.id.logon_btn, "field 'logonBtn'"), R.id.logon_btn, "field 'logonBtn'");

		target.forgetPasswordTv = finder.castView((View) finder
				.findRequiredView(source, R.id.logon_forget_password_tv, "field 'forgetPasswordTv'"), R.id.logon_forget_password_tv,
				"field 'forgetPasswordTv'");
	}

	/**
	 * Nulling every bound field drops the activity's references to its views after binding ends.
	 */
	@Override public void unbind(T target) {
		target.titleBar = null;
		target.logonNameEt = null;
		target.logonPasswordEt = null;
		target.logonBtn = null;
		target.forgetPasswordTv = null;
	}
}
