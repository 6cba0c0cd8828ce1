/*
 * Click handler that opens the evaluation screen for the current order, boxing the list position
 * into an Integer for that call.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

class EvaluationWithQuantityClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  EvaluationWithQuantityClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Needs orderSubmitBean to be set, because its id is read with no check.
    OrderEvaluationActivity.start(activity, activity.orderSubmitBean.id,
        new Integer(activity.listPosition));
  }
}
