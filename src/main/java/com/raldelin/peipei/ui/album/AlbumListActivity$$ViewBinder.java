/*
 * Wires the title bar and list fields of AlbumListActivity: bind finds each required view by id
 * and casts it into its field, and unbind sets both back to null.
 */
package com.raldelin.peipei.ui.album;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class AlbumListActivity$$ViewBinder<T extends AlbumListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field reported if its required view is absent from the
   * album_list layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.album_list_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.album_list_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.album_list_lv, "field 'mListLv'");
    target.mListLv = finder.castView(view, R.id.album_list_lv, "field 'mListLv'");
  }

  @Override public void unbind(final T target) {
    target.titleBar = null;
    target.mListLv = null;
  }
}
