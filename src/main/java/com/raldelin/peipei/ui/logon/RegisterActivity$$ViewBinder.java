/*
 * Assigns the registration screen's title bar and step pager to the activity's fields by view id
 * and nulls them on unbind. findRequiredView fails, naming the field, if the layout lacks either
 * id.
 */
package com.raldelin.peipei.ui.logon;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.register_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.register_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.register_view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mViewPager = null;
  }
}
