package com.raldelin.peipei.widget;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Only a and d are forwarded; the other callbacks and position changes are ignored.
 */
class ListRefreshListener implements PtrUIHandler {
    private final UIRefreshListView list;

    ListRefreshListener(final UIRefreshListView list) {
        this.list = list;
    }

    /**
     * Forwarded to onRefreshReset.
     */
    @Override
    public void a(PtrFrameLayout frame) {
        if (list.refreshListener != null) {
            list.refreshListener.onRefreshReset(frame);
        }
    }

    @Override
    public void b(PtrFrameLayout frame) {
    }

    @Override
    public void c(PtrFrameLayout frame) {
    }

    /**
     * Forwarded to onRefreshComplete.
     */
    @Override
    public void d(PtrFrameLayout frame) {
        if (list.refreshListener != null) {
            list.refreshListener.onRefreshComplete(frame);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isHeader, byte status, PtrIndicator indicator) {
    }
}
