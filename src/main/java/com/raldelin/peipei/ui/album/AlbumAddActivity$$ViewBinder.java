/*
 * Wires the three annotated view fields of AlbumAddActivity from its layout: bind finds each
 * required view by id, casts it to the field's type and stores it on the target, and unbind sets
 * the same fields back to null.
 */
package com.raldelin.peipei.ui.album;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class AlbumAddActivity$$ViewBinder<T extends AlbumAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.album_add_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.album_add_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.album_add_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.album_add_content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.album_add_img_grid_view, "field 'imgGridView'");
    target.imgGridView = finder.castView(view, R.id.album_add_img_grid_view, "field 'imgGridView'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(final T target) {
    target.titleBar = null;
    target.contentTv = null;
    target.imgGridView = null;
  }
}
