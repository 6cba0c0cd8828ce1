/*
 * On a pull-to-refresh gesture, runs the base adapter's refresh handling first and then reloads
 * the album list through activity.loadAlbums().
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.web.RefreshListenerAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

class AlbumListRefreshHandler extends RefreshListenerAdapter {

    final AlbumListActivity activity;

    AlbumListRefreshHandler(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        super.onRefresh(frame);
        activity.loadAlbums();
    }
}
