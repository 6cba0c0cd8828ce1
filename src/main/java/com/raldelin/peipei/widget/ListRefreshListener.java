package com.raldelin.peipei.widget;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Only onUIReset and onUIRefreshComplete are forwarded; the other callbacks and position changes are ignored.
 */
class ListRefreshListener implements PtrUIHandler {
    private final UIRefreshListView list;

    ListRefreshListener(final UIRefreshListView list) {
        this.list = list;
    }

    /**
     * Forwarded to onPullStart: the header is back home, ready for the next pull.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (list.refreshListener != null) {
            list.refreshListener.onPullStart(frame);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    /**
     * Forwarded to onPullEnd.
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (list.refreshListener != null) {
            list.refreshListener.onPullEnd(frame);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isHeader, byte status, PtrIndicator indicator) {
    }
}
