/*
 * Opens the evaluation screen for the clicked order, passing the order id and the row position
 * captured when the row was bound.
 */
package com.raldelin.peipei.adapters.order;

import android.view.View;

import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.order.OrderEvaluationActivity;

class EvaluationClickListener implements View.OnClickListener {

    final OrderListAdapter.OrderListAdapterItem item;
    final OrderSubmitBean bean;
    final int position;

    EvaluationClickListener(OrderListAdapter.OrderListAdapterItem item, OrderSubmitBean bean, int position) {
        this.item = item;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's context to be an AbstractBaseActivity; any other Context
        // throws ClassCastException on click.
        OrderEvaluationActivity.start((AbstractBaseActivity) item.getContext(), bean.id, position);
    }
}
