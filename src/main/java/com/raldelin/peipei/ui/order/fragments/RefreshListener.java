/*
 * Handles pull-to-refresh and load-more for OrderListFragment by changing its shared pageIndex and
 * then calling loadOrders.
 */
package com.raldelin.peipei.ui.order.fragments;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

class RefreshListener extends RefreshListenerAdapter {
    final OrderListFragment fragment;

    RefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        fragment.pageIndex = 1;
        if (fragment.orders.isEmpty())
            fragment.mListview.showContent();
        fragment.loadOrders();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Moves on to the next page; if that load fails, the fragment's error callbacks step
        // pageIndex back.
        fragment.pageIndex++;
        fragment.loadOrders();
    }
}
