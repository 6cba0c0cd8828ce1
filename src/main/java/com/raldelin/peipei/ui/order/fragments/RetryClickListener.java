package com.raldelin.peipei.ui.order.fragments;

import android.view.View;

/**
 * Retry reloads page 1. When the list is empty it first swaps the error view for the loading
 * spinner.
 */
class RetryClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    RetryClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pageIndex = 1;
        if (fragment.orders.size() <= 0)
            fragment.mListview.showContent();
        fragment.loadOrders();
    }
}
