/*
 * Connects the album detail item holder to its layout views. bind looks up the image view and the
 * checkbox by id in the given source and casts them into the holder's fields. unbind clears both
 * fields so the holder no longer refers to those views.
 */
package com.raldelin.peipei.adapters.album;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ui.UIForceClickSquareImageView;

public class AlbumDetailAdapter$AlbumImageAdapter$$ViewBinder<T extends AlbumDetailAdapter.AlbumImageAdapter>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error findRequiredView raises when the id
        // is absent from the inflated layout.
        view = finder.findRequiredView(source, R.id.album_detail_item_iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.album_detail_item_iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.album_detail_item_cb, "field 'cb'");
        target.cb = finder.castView(view, R.id.album_detail_item_cb, "field 'cb'");
    }

    @Override
    public void unbind(T target) {
        target.iv = null;
        target.cb = null;
    }
}
