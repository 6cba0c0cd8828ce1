/*
 * Connects the album list item holder to its views. bind finds the cover image, title text, count
 * text and bottom view by id in the source and stores them in the holder's fields. The first three
 * are cast to their widget types, while the bottom view is kept as a plain View. unbind sets all
 * four fields to null.
 */
package com.raldelin.peipei.adapters.album;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

public class AlbumListAdapter$ALbumListAdapter$$ViewBinder<T extends AlbumListAdapter.ALbumListAdapter>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the field in the error findRequiredView raises when that
        // id is missing from the layout.
        view = finder.findRequiredView(source, R.id.album_list_item_iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.album_list_item_iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.album_list_item_title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.album_list_item_title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.album_list_item_count_tv, "field 'countTv'");
        target.countTv = finder.castView(view, R.id.album_list_item_count_tv, "field 'countTv'");
        view = finder.findRequiredView(source, R.id.album_list_item_bottom_v, "field 'bottomView'");
        target.bottomView = view;
    }

    @Override
    public void unbind(T target) {
        target.iv = null;
        target.titleTv = null;
        target.countTv = null;
        target.bottomView = null;
    }
}
