package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.widget.UIRefreshGridView;

import in.srain.cube.views.ptr.PtrFrameLayout;

class AlbumDetailRefreshListener implements UIRefreshGridView.RefreshListener {

    final AlbumDetailActivity activity;

    AlbumDetailRefreshListener(final AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(final in.srain.cube.views.loadmore.LoadMoreContainer frame) {
    }

    @Override
    public void onPullEnd(final PtrFrameLayout frame) {
    }

    @Override
    public void onPullStart(final PtrFrameLayout frame) {
    }

    /**
     * With no photos yet, the grid shows the loading spinner before reloading.
     * The other pull and load-more hooks do nothing.
     */
    @Override
    public void onRefresh(final PtrFrameLayout frame) {
        if (activity.albums.size() <= 0) {
            activity.mGridView.showContent();
        }
        activity.loadAlbumDetails();
    }
}
