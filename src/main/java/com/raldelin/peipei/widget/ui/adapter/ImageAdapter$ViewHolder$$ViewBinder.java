/*
 * Butter Knife binder for ImageAdapter.ViewHolder. bind finds the picture view and the delete view
 * by id in the item layout and stores them in the holder, and unbind sets both fields back to
 * null.
 */
package com.raldelin.peipei.widget.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is missing from the layout, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.ui_image_choose_grid_view_item_iv, "field 'itemIv'");
    target.itemIv = finder.castView(view, R.id.ui_image_choose_grid_view_item_iv, "field 'itemIv'");
    view = finder.findRequiredView(source, R.id.ui_image_choose_grid_view_item_del_iv, "field 'itemDelIv'");
    target.itemDelIv = finder.castView(view, R.id.ui_image_choose_grid_view_item_del_iv, "field 'itemDelIv'");
  }

  @Override public void unbind(T target) {
    target.itemIv = null;
    target.itemDelIv = null;
  }
}
