package com.raldelin.peipei.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Refresh is switched on or off once, at construction, and only starts when the content is scrolled to the top.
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
        // Only allows a pull when the content cannot scroll further up.
        return canRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, list.listView, header);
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
