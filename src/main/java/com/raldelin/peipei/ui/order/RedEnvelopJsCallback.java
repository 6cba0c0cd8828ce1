/*
 * Web bridge handler for the red-envelope page. The base handler gets the activity, share sheet
 * and share listener, and dismissWebView closes the owning OrderRedEnvelopActivity with its
 * fade-out.
 */
package com.raldelin.peipei.ui.order;

import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.web.WebBridgeHandler;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;

import java.util.Map;

class RedEnvelopJsCallback extends WebBridgeHandler {
  /**
   * OrderRedEnvelopActivity passes itself both here and as activity1. This field is the one
   * dismissWebView uses.
   */
  final OrderRedEnvelopActivity activity2;

  RedEnvelopJsCallback(OrderRedEnvelopActivity activity, AbstractBaseActivity activity1,
      BottomSheetLayout shareSheetLayout, ShareView.ItemClickListener shareItemClickListener) {
    super(activity1, shareSheetLayout, shareItemClickListener);
    this.activity2 = activity;
  }

  @Override public void dismissWebView(Map<String, String> arguments) {
    activity2.finishWithAnimation();
  }
}
