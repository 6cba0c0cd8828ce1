/*
 * Decides when the list's pull-to-refresh may start and passes the start of each refresh on to the
 * list's refreshListener, if one is set.
 */
package com.raldelin.peipei.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshListHandler implements PtrHandler {
    private final UIRefreshListView list;

    RefreshListHandler(final UIRefreshListView list) {
        this.list = list;
    }

    /**
     * Checks the inner listView instead of the content view passed in, so a pull only begins once
     * the list is scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, list.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (list.refreshListener != null) {
            list.refreshListener.onRefresh(frame);
        }
    }
}
