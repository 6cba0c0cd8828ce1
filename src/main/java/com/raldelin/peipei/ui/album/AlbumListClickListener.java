package com.raldelin.peipei.ui.album;

import android.view.View;

class AlbumListClickListener implements View.OnClickListener {
    final AlbumListActivity activity;

    AlbumListClickListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the list's loading spinner before the reload starts.
     */
    @Override
    public void onClick(View v) {

        activity.mListLv.showContent();
        activity.loadAlbums();
    }
}
