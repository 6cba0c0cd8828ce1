/*
 * ButterKnife binder for CouponSelfListActivity: bind finds the title bar, tab strip and view
 * pager by id in source and casts each into the target's field, failing with the quoted field name
 * if a view is missing; unbind sets all three fields back to null.
 */
package com.raldelin.peipei.ui.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class CouponSelfListActivity$$ViewBinder<T extends CouponSelfListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_self_list_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.coupon_self_list_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.coupon_self_list_tab_strip, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.coupon_self_list_tab_strip, "field 'tabStrip'");
    view = finder.findRequiredView(source, R.id.coupon_self_list_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.coupon_self_list_view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tabStrip = null;
    target.viewPager = null;
  }
}
