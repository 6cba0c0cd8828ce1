/*
 * Binds PaySuccessActivity's title bar, success button and subtitle text view. bind looks up each
 * required view by id in source and casts it into the matching field, and unbind sets all three
 * fields back to null.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field description when its id is absent, so
    // the layout must hold all three views.
    view = finder.findRequiredView(source, R.id.pay_success_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.pay_success_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.pay_success_btn, "field 'paySuccessBtn'");
    target.paySuccessBtn = finder.castView(view, R.id.pay_success_btn, "field 'paySuccessBtn'");
    view = finder.findRequiredView(source, R.id.pay_success_title_sub_tv, "field 'titleSubTv'");
    target.titleSubTv = finder.castView(view, R.id.pay_success_title_sub_tv, "field 'titleSubTv'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.paySuccessBtn = null;
    target.titleSubTv = null;
  }
}
