/*
 * Reports a click on an order row's confirm-send button by posting that row's list position over
 * RxBus, and does no other work itself.
 */
package com.raldelin.peipei.adapters.order;

import android.view.View;

import com.hwangjr.rxbus.RxBus;

class ConfirmSendClickListener implements View.OnClickListener {

    final OrderListAdapter.OrderListAdapterItem item;
    final int position;

    ConfirmSendClickListener(OrderListAdapter.OrderListAdapterItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only the position travels with the event, so the subscriber needs the same list to find
        // the order.
        RxBus.get().post("TAG_ORDER_LIST_CONFIRM_SEND", position);
    }
}
