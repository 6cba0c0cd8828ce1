/*
 * Connects PasswordModifyActivity's title bar and its three password inputs (old, new and confirm)
 * to the inflated layout. bind looks up each id with findRequiredView, which fails and names the
 * quoted field if the view is absent. It then casts the view into the field, and unbind clears all
 * four fields.
 */
package com.raldelin.peipei.ui.modify;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class PasswordModifyActivity$$ViewBinder<T extends com.raldelin.peipei.ui.modify.PasswordModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password_modify_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.password_modify_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.password_modify_old_password_tv, "field 'oldPasswordTv'");
    target.oldPasswordTv = finder.castView(view, R.id.password_modify_old_password_tv, "field 'oldPasswordTv'");
    view = finder.findRequiredView(source, R.id.password_modify_new_password_tv, "field 'newPasswordTv'");
    target.newPasswordTv = finder.castView(view, R.id.password_modify_new_password_tv, "field 'newPasswordTv'");
    view = finder.findRequiredView(source, R.id.password_modify_confirm_password_tv, "field 'confirmPasswordTv'");
    target.confirmPasswordTv = finder.castView(view, R.id.password_modify_confirm_password_tv, "field 'confirmPasswordTv'");
  }

  /**
   * After unbind these fields are null, so any later use of them in the activity meets null.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.oldPasswordTv = null;
    target.newPasswordTv = null;
    target.confirmPasswordTv = null;
  }
}
