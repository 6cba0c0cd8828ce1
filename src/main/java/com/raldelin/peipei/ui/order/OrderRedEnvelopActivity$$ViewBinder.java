/*
 * Binds OrderRedEnvelopActivity's two view fields. bind finds each required view by id in source
 * and casts it into its field, and unbind nulls both fields again.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UIWebView;

public class OrderRedEnvelopActivity$$ViewBinder<T extends OrderRedEnvelopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.order_red_envelop_bottom_sheet_layout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = finder.castView(view, R.id.order_red_envelop_bottom_sheet_layout, "field 'bottomSheetLayout'");
    view = finder.findRequiredView(source, R.id.order_red_envelop_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.order_red_envelop_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the target's references to the views after unbinding.
    target.bottomSheetLayout = null;
    target.webView = null;
  }
}
