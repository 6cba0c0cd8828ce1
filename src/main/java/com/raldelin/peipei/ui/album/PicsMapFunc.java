/*
 * Turns the album photo list into two parallel lists for the preview screen, with image URLs under
 * "pics" and memos under "memos", both in the list's order.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.beans.album.AlbumDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

class PicsMapFunc implements Func1<List<AlbumDetailBean>, Map<String, ArrayList<String>>> {

    final AlbumDetailItemClickListener listener;

    PicsMapFunc(final AlbumDetailItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Map<String, ArrayList<String>> call(final List<AlbumDetailBean> albums) {
        final ArrayList<String> pics = new ArrayList<>();
        final ArrayList<String> memos = new ArrayList<>();
        // Adds one entry per photo to each list, even when a field is null, so index i of both
        // lists belongs to the same photo; an empty album gives two empty lists.
        for (final AlbumDetailBean album : albums) {
            pics.add(album.ImageUrl);
            memos.add(album.Contents);
        }
        final Map<String, ArrayList<String>> map = new HashMap<>();
        map.put("pics", pics);
        map.put("memos", memos);
        return map;
    }
}
