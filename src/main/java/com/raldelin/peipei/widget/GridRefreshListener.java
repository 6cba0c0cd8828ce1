package com.raldelin.peipei.widget;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Only onUIReset and onUIRefreshComplete are forwarded; the other callbacks and position changes are ignored.
 */
class GridRefreshListener implements PtrUIHandler {
    private final UIRefreshGridView grid;

    GridRefreshListener(final UIRefreshGridView grid) {
        this.grid = grid;
    }

    /**
     * Forwarded to onPullStart: the header is back home, ready for the next pull.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (grid.refreshListener != null) {
            grid.refreshListener.onPullStart(frame);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) { }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) { }

    /**
     * Forwarded to onPullEnd.
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (grid.refreshListener != null) {
            grid.refreshListener.onPullEnd(frame);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isHeader, byte status, PtrIndicator indicator) { }
}
