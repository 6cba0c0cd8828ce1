/*
 * Reports a click on an order row's cancel button by posting the row's list position over RxBus,
 * and leaves the cancellation itself to subscribers.
 */
package com.raldelin.peipei.adapters.order;

import android.view.View;

import com.hwangjr.rxbus.RxBus;

class CancelClickListener implements View.OnClickListener {

    final OrderListAdapter.OrderListAdapterItem item;
    final int position;

    CancelClickListener(OrderListAdapter.OrderListAdapterItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only subscribers on this exact tag string receive the boxed position.
        RxBus.get().post("TAG_ORDER_LIST_CANCEL", position);
    }
}
