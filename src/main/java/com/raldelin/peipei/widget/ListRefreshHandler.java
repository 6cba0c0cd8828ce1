package com.raldelin.peipei.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Refresh is switched on or off once, at construction, whatever the scroll position.
 */
class ListRefreshHandler implements PtrHandler {
    private final UIRefreshListView list;
    private final boolean canRefresh;

    ListRefreshHandler(final UIRefreshListView list, final boolean canRefresh) {
        this.list = list;
        this.canRefresh = canRefresh;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Ignores scroll position entirely, unlike RefreshListHandler.
        return canRefresh;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Checked again so that a refresh started some other way still does nothing when disabled.
        if (canRefresh) {
            if (list.refreshListener != null) {
                list.refreshListener.onRefresh(frame);
            }
        }
    }
}
