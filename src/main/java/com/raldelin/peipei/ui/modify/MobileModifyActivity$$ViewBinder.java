/*
 * Wires MobileModifyActivity's title bar and view pager from the inflated layout. bind finds each
 * view by id, failing with the quoted field name if it is absent, and casts it into the matching
 * field.
 */
package com.raldelin.peipei.ui.modify;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class MobileModifyActivity$$ViewBinder<T extends com.raldelin.peipei.ui.modify.MobileModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile_modify_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.mobile_modify_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mobile_modify_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mobile_modify_view_pager, "field 'mViewPager'");
  }

  /**
   * Nulling both fields drops the target's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mViewPager = null;
  }
}
