/*
 * Opens AlbumDetailActivity for the tapped album, passing the activity's albumId and the matching
 * AlbumListBean.
 */
package com.raldelin.peipei.ui.album;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.album.AlbumListBean;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumListActivity activity;

    AlbumItemClickListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes activity.albums directly, so the list must follow the adapter's row
        // order with no header rows shifting it.
        AlbumListBean albumListBean = activity.albums.get(position);
        AlbumDetailActivity.start(activity, activity.albumId, albumListBean);
    }
}
