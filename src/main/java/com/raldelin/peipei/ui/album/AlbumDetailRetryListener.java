package com.raldelin.peipei.ui.album;

import android.view.View;

class AlbumDetailRetryListener implements View.OnClickListener {

    final AlbumDetailActivity activity;

    AlbumDetailRetryListener(final AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Like pull to refresh, an empty grid shows the loading spinner before the album reloads.
        if (activity.albums.size() <= 0) {
            activity.mGridView.showContent();
        }
        activity.loadAlbumDetails();
    }
}
