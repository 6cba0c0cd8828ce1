/*
 * Receives the map built by PicsMapFunc on the main thread and opens PicsPreviewActivity from the
 * click listener's activity at the tapped position.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.widget.ui.activity.PicsPreviewActivity;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

class AlbumDetailPreviewListener implements Action1<Map<String, ArrayList<String>>> {

    final AlbumDetailItemClickListener listener;

    final int position;

    AlbumDetailPreviewListener(final AlbumDetailItemClickListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void call(final Map<String, ArrayList<String>> pics) {
        onPicsLoaded(pics);
    }

    public void onPicsLoaded(final Map<String, ArrayList<String>> pics) {
        // "pics" and "memos" are the keys PicsMapFunc writes; both lists follow grid order, so
        // position indexes the same photo in each.
        PicsPreviewActivity.startPreview(listener.activity, position,
                pics.get("pics"), pics.get("memos"));
    }
}
