/*
 * Starts the payment-choice screen for an unpaid order when its pay button is clicked, handing
 * over the whole order bean and its row position.
 */
package com.raldelin.peipei.adapters.order;

import android.view.View;

import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.order.OrderPayChooseActivity;

class PayClickListener implements View.OnClickListener {

    final OrderListAdapter.OrderListAdapterItem item;
    final OrderSubmitBean bean;
    final int position;

    PayClickListener(OrderListAdapter.OrderListAdapterItem item, OrderSubmitBean bean, int position) {
        this.item = item;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter context must be an AbstractBaseActivity or the cast throws; the two boolean
        // options are the same for every order.
        OrderPayChooseActivity.startWithOptions((AbstractBaseActivity) item.getContext(), false, bean, position, true);
    }
}
