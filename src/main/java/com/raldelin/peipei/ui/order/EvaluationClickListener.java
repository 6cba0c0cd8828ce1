/*
 * Click handler that opens the evaluation screen for the current order, passing the list position
 * along with the order id.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

class EvaluationClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  EvaluationClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Ignored until the activity has an order bean.
    if (activity.orderSubmitBean != null) {
      OrderEvaluationActivity.start(activity, activity.orderSubmitBean.id, activity.listPosition);
    }
  }
}
