/*
 * Refresh handler for the recycler view that keeps PtrDefaultHandler's check on whether the
 * content can be pulled down and forwards a refresh start to refreshListener.
 */
package com.raldelin.peipei.widget;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class RecycleRefreshHandler extends PtrDefaultHandler {
    private final UIRefreshRecycleView recycleView;

    RecycleRefreshHandler(final UIRefreshRecycleView recycleView) {
        this.recycleView = recycleView;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (recycleView.refreshListener != null) {
            recycleView.refreshListener.onRefresh();
        }
    }
}
