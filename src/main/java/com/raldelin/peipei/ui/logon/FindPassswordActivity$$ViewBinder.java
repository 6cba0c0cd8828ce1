/*
 * Wires the password-recovery screen's title bar and pager into the activity's fields by view id,
 * and clears both on unbind. findRequiredView fails, quoting the field description, when the
 * layout lacks either id.
 */
package com.raldelin.peipei.ui.logon;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class FindPassswordActivity$$ViewBinder<T extends FindPassswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_password_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.forget_password_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.forget_password_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.forget_password_view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mViewPager = null;
  }
}
