/*
 * Handles paging for DemandAllFragment. Each callback writes the fragment's pageIndex, starts a
 * load through its presenter, and passes the subscription to addSubscription.
 */
package com.raldelin.peipei.ui.demand.fragments;

import in.srain.cube.views.ptr.PtrFrameLayout;

import rx.Subscription;

import com.raldelin.peipei.web.RefreshListenerAdapter;

class DemandAllRefreshHandler extends RefreshListenerAdapter {
    final DemandAllFragment fragment;

    DemandAllRefreshHandler(DemandAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        fragment.pageIndex = 1;
        Subscription refreshSub = fragment.demandRepository.loadDemandList(fragment.pageIndex);
        fragment.addSubscription(refreshSub);
    }

    @Override
    public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMore) {
        // The page is incremented before the request. If that page fails, the fragment's showError
        // decrements it again.
        fragment.pageIndex++;
        Subscription currentSub = fragment.demandRepository.loadDemandList(fragment.pageIndex);
        fragment.addSubscription(currentSub);
    }
}
