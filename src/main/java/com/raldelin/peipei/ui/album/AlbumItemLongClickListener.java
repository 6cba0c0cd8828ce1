/*
 * Lets long presses on album rows pass through without handling them.
 */
package com.raldelin.peipei.ui.album;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AlbumListActivity activity;

    AlbumItemLongClickListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the event unconsumed, so the AdapterView's default long-press
        // handling still runs.
        return false;
    }
}
