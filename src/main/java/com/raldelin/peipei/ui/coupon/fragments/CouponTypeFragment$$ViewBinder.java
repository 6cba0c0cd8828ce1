/*
 * ButterKnife binder for CouponTypeFragment: bind casts the required list view with id
 * coupon_self_list_type_lv into mTypeLv, and unbind sets that field back to null.
 */
package com.raldelin.peipei.ui.coupon.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class CouponTypeFragment$$ViewBinder<T extends CouponTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_self_list_type_lv, "field 'mTypeLv'");
    target.mTypeLv = finder.castView(view, R.id.coupon_self_list_type_lv, "field 'mTypeLv'");
  }

  @Override public void unbind(T target) {
    target.mTypeLv = null;
  }
}
