/*
 * Click handler that opens the pay-choose screen for the current order bean, passing the boxed
 * list position and false for both boolean options.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

class OrderPayClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderPayClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Nothing happens without an order bean.
    if (activity.orderSubmitBean != null) {
      OrderPayChooseActivity.startWithOptions(activity, false, activity.orderSubmitBean,
          new Integer(activity.listPosition), false);
    }
  }
}
