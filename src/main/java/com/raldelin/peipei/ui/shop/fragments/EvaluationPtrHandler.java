/*
 * Routes the evaluation list's pull-to-refresh and load-more gestures to the owning fragment. Each
 * handler rewrites the fragment's shared pageIndex field and then calls loadEvaluations, which
 * requests the page that pageIndex names.
 */
package com.raldelin.peipei.ui.shop.fragments;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

/**
 * Pull-to-refresh restarts from the first page. Load-more advances pageIndex by one first.
 */
class EvaluationPtrHandler extends RefreshListenerAdapter {

    final ProductDetailEvaluationFragment fragment;

    EvaluationPtrHandler(ProductDetailEvaluationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // This must be set before the call, because loadEvaluations reads pageIndex when it runs.
        fragment.pageIndex = 1;
        fragment.loadEvaluations();
    }

    @Override
    public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMore) {
        fragment.pageIndex++;
        fragment.loadEvaluations();
    }
}
