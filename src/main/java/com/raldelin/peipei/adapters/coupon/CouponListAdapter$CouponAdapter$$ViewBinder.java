/*
 * Copies the seven coupon row views out of an inflated row into a CouponAdapter holder's fields,
 * and clears them again on unbind. bind finds each view by id and casts it to the field's declared
 * type. unbind sets every field back to null so the holder stops referencing the row.
 */
package com.raldelin.peipei.adapters.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldelin.peipei.R;

public class CouponListAdapter$CouponAdapter$$ViewBinder<T extends CouponListAdapter.CouponAdapter> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required. If the row layout lacks one of these ids, findRequiredView
    // throws, and the quoted field name appears in the error. So each id must exist in the coupon
    // row layout.
    view = finder.findRequiredView(source, R.id.coupon_list_item_rm_tv, "field 'rmTv'");
    target.rmTv = finder.castView(view, R.id.coupon_list_item_rm_tv, "field 'rmTv'");
    view = finder.findRequiredView(source, R.id.coupon_list_item_money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.coupon_list_item_money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.coupon_list_item_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.coupon_list_item_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.coupon_list_item_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.coupon_list_item_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.coupon_list_item_source_tv, "field 'sourceTv'");
    target.sourceTv = finder.castView(view, R.id.coupon_list_item_source_tv, "field 'sourceTv'");
    view = finder.findRequiredView(source, R.id.coupon_list_item_condition_tv, "field 'conditionTv'");
    target.conditionTv = finder.castView(view, R.id.coupon_list_item_condition_tv, "field 'conditionTv'");
    view = finder.findRequiredView(source, R.id.coupon_list_item_bg_layout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.coupon_list_item_bg_layout, "field 'bgLayout'");
  }

  /**
   * Nulls exactly the seven fields that bind set, so adding a field means editing both methods.
   */
  @Override public void unbind(T target) {
    target.rmTv = null;
    target.moneyTv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.conditionTv = null;
    target.bgLayout = null;
  }
}
