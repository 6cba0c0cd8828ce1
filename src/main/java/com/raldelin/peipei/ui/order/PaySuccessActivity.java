/*
 * Payment success screen that shows a subtitle message and leads on to the order detail screen.
 * start packs the order bean and the service type text as extras and finishes the calling
 * activity. initLogic reads them back and shows an error dialog when no bean arrived. Both the
 * success button and the back key open order detail for the same bean with "buy" and position -1.
 */
package com.raldelin.peipei.ui.order;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class PaySuccessActivity extends AbstractBaseActivity implements View.OnClickListener {
  @Bind(R.id.pay_success_title_bar) UITitleBar titleBar;
  @Bind(R.id.pay_success_btn) UILinearButton paySuccessBtn;
  @Bind(R.id.pay_success_title_sub_tv) BaseTextView titleSubTv;

  private OrderSubmitBean order;

  public static void start(AbstractBaseActivity activity, OrderSubmitBean bean, String objType,
      String serviceType) {
    Intent intent = new Intent(activity, PaySuccessActivity.class);
    intent.putExtra("_data", bean);
    // The serviceType string is stored under the "message" key, and initLogic shows it as the
    // subtitle.
    intent.putExtra("message", serviceType);
    startActivityAndFinish(activity, intent);
  }

  @Override public int getLayoutId() {
    return R.layout.pay_success;
  }

  @Override public void initListeners() {
    titleBar.setViewClickListener(this);
    paySuccessBtn.setOnClickListener(this);
  }

  @Override public void initLogic() {
    order = getIntent().getParcelableExtra("_data");
    if (order == null) {
      showErrorDialog(getString(R.string.pay_success_load_error));
      // Returning here leaves the subtitle text as the layout set it.
      return;
    }

    String message = getIntent().getStringExtra("message");
    // An empty message sets an empty subtitle.
    titleSubTv.setText(StringUtils.isNotEmpty(message) ? message : "");
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.pay_success_btn:
        // Passes the bean that is already loaded along with its id, and -1 as the list position.
        OrderDetailActivity.startOrderDetailWithBean(this, true, order.id, "buy", -1,
            order);
        break;
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      OrderDetailActivity.startOrderDetailWithBean(this, true, order.id, "buy", -1,
          order);
      // Back opens order detail instead, and super is skipped for this key.
      return false;
    }

    return super.onKeyDown(keyCode, event);
  }
}
