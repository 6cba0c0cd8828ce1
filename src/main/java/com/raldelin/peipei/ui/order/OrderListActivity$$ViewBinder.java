/*
 * Binds the order list screen's title bar and view pager from the layout to the activity's fields
 * and fails on a missing or wrongly typed view. unbind nulls both fields again.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.order_list_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.order_list_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.order_list_view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.viewPager = null;
  }
}
