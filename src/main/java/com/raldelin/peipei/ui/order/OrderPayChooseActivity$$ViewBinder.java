/*
 * Looks up the cashier screen's title bar, submit button, amount text, three pay-way buttons and
 * their radio group by id in the source. Each view is cast to its field's type and stored in the
 * activity, and a missing view or wrong type makes bind fail. unbind sets all seven fields back to
 * null.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class OrderPayChooseActivity$$ViewBinder<T extends OrderPayChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar and submit button ids are spelled "order_pat_choose"; they must match the
    // layout and the activity's onClick check exactly.
    view = finder.findRequiredView(source, R.id.order_pat_choose_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.order_pat_choose_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.order_pat_choose_submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.order_pat_choose_submit_btn, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.order_pay_choose_money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.order_pay_choose_money_tv, "field 'moneyTv'");
    // All three pay-way buttons are bound up front. The activity later makes visible only as many
    // as there are loaded pay ways.
    view = finder.findRequiredView(source, R.id.order_pay_choose_pay_way_one, "field 'payWayOne'");
    target.payWayOne = finder.castView(view, R.id.order_pay_choose_pay_way_one, "field 'payWayOne'");
    view = finder.findRequiredView(source, R.id.order_pay_choose_pay_way_two, "field 'payWayTwo'");
    target.payWayTwo = finder.castView(view, R.id.order_pay_choose_pay_way_two, "field 'payWayTwo'");
    view = finder.findRequiredView(source, R.id.order_pay_choose_pay_way_three, "field 'payWayThree'");
    target.payWayThree = finder.castView(view, R.id.order_pay_choose_pay_way_three, "field 'payWayThree'");
    view = finder.findRequiredView(source, R.id.order_pay_choose_pay_way_group, "field 'payWayGroup'");
    target.payWayGroup = finder.castView(view, R.id.order_pay_choose_pay_way_group, "field 'payWayGroup'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.submitBtn = null;
    target.moneyTv = null;
    target.payWayOne = null;
    target.payWayTwo = null;
    target.payWayThree = null;
    target.payWayGroup = null;
  }
}
