/*
 * Decides when the grid's pull-to-refresh may start and passes the start of each refresh on to the
 * grid's refreshListener, if one is set.
 */
package com.raldelin.peipei.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshGridHandler implements PtrHandler {
    private final UIRefreshGridView grid;

    RefreshGridHandler(final UIRefreshGridView grid) {
        this.grid = grid;
    }

    /**
     * Checks the inner gridView instead of the content view passed in, so a pull only begins once
     * the grid is scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, grid.gridView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (grid.refreshListener != null) {
            grid.refreshListener.onRefresh(frame);
        }
    }
}
