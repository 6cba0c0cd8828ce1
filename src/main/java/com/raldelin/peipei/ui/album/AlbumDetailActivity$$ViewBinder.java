/*
 * Wires the four annotated view fields of AlbumDetailActivity from its layout: bind finds each
 * required view by id, casts it to the field's type and assigns it, and unbind sets all four back
 * to null.
 */
package com.raldelin.peipei.ui.album;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class AlbumDetailActivity$$ViewBinder<T extends AlbumDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in source; each description string names the target field, for use in the
   * error raised when a required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.album_detail_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.album_detail_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.album_detail_bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.album_detail_bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.album_detail_grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.album_detail_grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.album_detail_bottom_btn, "field 'bottomBtn'");
    target.bottomBtn = finder.castView(view, R.id.album_detail_bottom_btn, "field 'bottomBtn'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(final T target) {
    target.titleBar = null;
    target.bottomLayout = null;
    target.mGridView = null;
    target.bottomBtn = null;
  }
}
