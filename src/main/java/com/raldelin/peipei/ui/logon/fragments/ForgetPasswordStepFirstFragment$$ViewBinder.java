/*
 * Binds the recovery step-one fragment's cellphone input, validation-code input and next button to
 * its fields by view id, casting each view to the field's declared type. unbind sets all three
 * back to null. findRequiredView fails with the quoted field description if the layout lacks any
 * of the three ids.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ForgetPasswordStepFirstFragment$$ViewBinder<T extends ForgetPasswordStepFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_password_first_step_cellphone_tv, "field 'cellphoneTv'");
    target.cellphoneTv = finder.castView(view, R.id.forget_password_first_step_cellphone_tv, "field 'cellphoneTv'");
    view = finder.findRequiredView(source, R.id.forget_password_first_step_code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.forget_password_first_step_code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.forget_password_first_step_next_btn, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.forget_password_first_step_next_btn, "field 'nextBtn'");
  }

  @Override
  public void unbind(T target) {
    target.cellphoneTv = null;
    target.codeTv = null;
    target.nextBtn = null;
  }
}
