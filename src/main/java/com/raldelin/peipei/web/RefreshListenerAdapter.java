/*
 * Gives each refresh, load-more and pull callback of the list's refresh listener an empty body, so
 * a subclass overrides only the events it handles.
 */
package com.raldelin.peipei.web;

import com.raldelin.peipei.widget.UIRefreshListView;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class RefreshListenerAdapter implements UIRefreshListView.RefreshListener {
    @Override
    public void onRefresh(PtrFrameLayout frame) {

    }



    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {

    }

    @Override
    public void onPullEnd(PtrFrameLayout frame) {

    }
}
