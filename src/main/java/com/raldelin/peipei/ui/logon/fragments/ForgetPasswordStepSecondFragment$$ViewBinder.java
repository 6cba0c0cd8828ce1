/*
 * Binds the recovery step-two fragment's new-password input, confirmation input and OK button to
 * its fields by view id, casting each to the declared field type. unbind sets all three back to
 * null. findRequiredView fails, quoting the field description, when the layout lacks one of the
 * ids.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ForgetPasswordStepSecondFragment$$ViewBinder<T extends ForgetPasswordStepSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_password_second_step_password_tv, "field 'passwordTv'");
    target.passwordTv = finder.castView(view, R.id.forget_password_second_step_password_tv, "field 'passwordTv'");
    view = finder.findRequiredView(source, R.id.forget_password_second_step_confirm_tv, "field 'confirmTv'");
    target.confirmTv = finder.castView(view, R.id.forget_password_second_step_confirm_tv, "field 'confirmTv'");
    view = finder.findRequiredView(source, R.id.forget_password_second_step_ok_btn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.forget_password_second_step_ok_btn, "field 'okBtn'");
  }

  @Override
  public void unbind(T target) {
    target.passwordTv = null;
    target.confirmTv = null;
    target.okBtn = null;
  }
}
