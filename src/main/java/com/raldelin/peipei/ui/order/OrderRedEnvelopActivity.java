/*
 * Shows a coupon red-envelope page in a transparent web view of content height, opened with fade
 * transitions. start passes the order id and coupon info as extras, and initLogic reads them back
 * and loads couponInfo.webUrl when present. The page's bridge calls go to RedEnvelopJsCallback,
 * whose dismissWebView closes the screen. Choosing a share item or pressing back also closes it
 * with a fade-out.
 */
package com.raldelin.peipei.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.order.OrderCouponInfoBean;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UIWebView;

public class OrderRedEnvelopActivity extends AbstractBaseActivity
    implements ShareView.ItemClickListener, UIWebView.PageLoadListener {
  @Bind(R.id.order_red_envelop_bottom_sheet_layout) BottomSheetLayout bottomSheetLayout;
  @Bind(R.id.order_red_envelop_webview) UIWebView webView;
  private String orderId = null;
  private OrderCouponInfoBean couponInfo = null;
  /**
   * The extras "_id" and "_data" must match the keys read back in initLogic.
   */
  public static void start(AbstractBaseActivity activity, String orderId, OrderCouponInfoBean couponInfo) {
    Intent intent = new Intent(activity, OrderRedEnvelopActivity.class);
    intent.putExtra("_id", orderId);
    intent.putExtra("_data", couponInfo);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override public int getLayoutId() {
    return R.layout.order_red_envelop;
  }

  @Override public void initViews() {
    // Full width but wrap-content height, so the window is only as tall as its content.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    webView.setBackgroundColor(Color.TRANSPARENT);
    // Zeroing the background drawable's alpha keeps the view see-through; onPageFinished2 repeats
    // both steps once a page has loaded.
    webView.getBackground().setAlpha(0);
    webView.setOnPageLoadListener(this);
  }

  @Override public void initListeners() {
    // The activity serves as both the base activity and the share-item listener for the bridge
    // handler.
    webView.setOnJsInterfaceCall(new RedEnvelopJsCallback(this, this, bottomSheetLayout, this));
  }

  @Override public void initLogic() {
    Intent intent = getIntent();
    orderId = intent.getStringExtra("_id");
    couponInfo = intent.getParcelableExtra("_data");
    // With no coupon info or an empty webUrl, nothing is loaded and the web view stays blank.
    if (couponInfo != null && StringUtils.isNotEmpty(couponInfo.webUrl)) {
      webView.loadUrl(couponInfo.webUrl);
    }
  }

  @Override public void finishWithAnimation() {
    finish();
    // Only an exit animation is set; 0 means no enter animation for the screen beneath.
    overridePendingTransition(0, R.anim.fade_out);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finishWithAnimation();
      // Back is handled here without calling super, so the default back handling does not run.
      return false;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override public void onItemClick(int position) {
    finishWithAnimation();
  }

  @Override public void onPageStarted2(WebView view, String s) {

  }

  @Override public void onPageFinished2(WebView view, String s) {
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.getBackground().setAlpha(0);
  }

  @Override public void onProgressChanged2(WebView view, int i) {

  }
}
