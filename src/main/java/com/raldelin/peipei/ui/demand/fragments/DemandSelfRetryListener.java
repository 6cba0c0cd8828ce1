/*
 * Handles the list's retry click by setting DemandSelfFragment's pageIndex to 1 and requesting
 * that page, the same request that pull-to-refresh makes.
 */
package com.raldelin.peipei.ui.demand.fragments;

import android.view.View;

import rx.Subscription;

class DemandSelfRetryListener implements View.OnClickListener {
    final DemandSelfFragment fragment;

    DemandSelfRetryListener(DemandSelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pageIndex = 1;
        Subscription currentSub = fragment.demandRepository.loadDemandListPage(fragment.pageIndex);
        fragment.addSubscription(currentSub);
    }
}
