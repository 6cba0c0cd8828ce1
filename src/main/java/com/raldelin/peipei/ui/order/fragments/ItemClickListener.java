/*
 * Opens the detail screen for a tapped order row. The tap position indexes the fragment's orders
 * list, and the order id, list type and position are passed to
 * OrderDetailActivity.startOrderDetail.
 */
package com.raldelin.peipei.ui.order.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.order.OrderDetailActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment fragment;

    ItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderSubmitBean order = fragment.orders.get(position);
        // The host activity must be an AbstractBaseActivity, or this cast throws.
        OrderDetailActivity.startOrderDetail((AbstractBaseActivity) fragment.getActivity(),
                false, order.id, fragment.orderType, Integer.valueOf(position));
    }
}
