/*
 * Reports a click on an order row's confirm-receive button by posting that row's list position
 * over RxBus, and does no other work itself.
 */
package com.raldelin.peipei.adapters.order;

import android.view.View;

import com.hwangjr.rxbus.RxBus;

class ConfirmReceiveClickListener implements View.OnClickListener {

    final OrderListAdapter.OrderListAdapterItem item;
    final int position;

    ConfirmReceiveClickListener(OrderListAdapter.OrderListAdapterItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The tag string must match the subscriber's tag exactly, or the click has no visible
        // effect.
        RxBus.get().post("TAG_ORDER_LIST_CONFIRM_RECEIVE", position);
    }
}
