/*
 * Builds the album list's context menu with a single delete-labelled entry, whose item id
 * R.id.menu_album_list_delete identifies it when selected.
 */
package com.raldelin.peipei.ui.album;

import android.view.ContextMenu;
import android.view.View;

import com.raldelin.peipei.R;

class AlbumContextMenuListener implements View.OnCreateContextMenuListener {

    final AlbumListActivity activity;

    AlbumContextMenuListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // Arguments are group 0, item id, order 6 and title.
        menu.add(0, R.id.menu_album_list_delete, 6, R.string.album_list_menu_delete);
    }
}
