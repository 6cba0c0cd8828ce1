/*
 * Turns pull-down and pull-up gestures on the goods list into page requests by writing the
 * fragment's page field and handing each presenter subscription to the fragment.
 */
package com.raldelin.peipei.ui.self.fragments;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

import rx.Subscription;

class CollectionGoodRefreshListener extends RefreshListenerAdapter {

        private final CollectionGoodFragment fragment;

        CollectionGoodRefreshListener(CollectionGoodFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh(PtrFrameLayout ptrFrameLayout) {
            // A refresh restarts from page 1, which showGoods treats as replacing the whole list.
            this.fragment.page = 1;
            this.fragment.addSubscription(this.fragment.presenter.loadPage(this.fragment.page));
        }

        @Override
        public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer) {
            // Advanced before the request, e.g. page 2 becomes 3 and loadPage(3) runs; if that
            // load fails, showError steps it back.
            this.fragment.page++;
            Subscription subscription = this.fragment.presenter.loadPage(this.fragment.page);
            this.fragment.addSubscription(subscription);
        }

    }
