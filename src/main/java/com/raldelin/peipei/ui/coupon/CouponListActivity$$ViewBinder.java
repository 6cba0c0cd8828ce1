/*
 * ButterKnife binder for CouponListActivity: bind finds the title bar and list view by id in
 * source and casts them into the target's fields, and unbind clears them.
 */
package com.raldelin.peipei.ui.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing.
    view = finder.findRequiredView(source, R.id.coupon_list_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.coupon_list_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.coupong_list_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.coupong_list_list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mListView = null;
  }
}
