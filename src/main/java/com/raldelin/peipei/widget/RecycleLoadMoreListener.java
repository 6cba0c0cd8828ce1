/*
 * Adapts EndlessScrollListener to the recycler view, so that when scrolling nears the last items
 * the view's refreshListener, if set, is asked to load more.
 */
package com.raldelin.peipei.widget;

import android.support.v7.widget.LinearLayoutManager;

import com.raldelin.peipei.widget.recycler.EndlessScrollListener;

class RecycleLoadMoreListener extends EndlessScrollListener {
    private final UIRefreshRecycleView recycleView;

    RecycleLoadMoreListener(final UIRefreshRecycleView recycleView, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.recycleView = recycleView;
    }

    /**
     * The page number is not used; onLoadMore takes no arguments, so the listener must track its
     * own paging.
     */
    @Override
    public void loadNextPage(final int currentPage) {
        if (recycleView.refreshListener != null) {
            recycleView.refreshListener.onLoadMore();
        }
    }
}
