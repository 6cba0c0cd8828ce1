/*
 * Fills the five view fields of a SearchActivity from a layout source and clears them again. bind
 * looks up each id with findRequiredView, passing a field description for the error report, then
 * castView converts the view to the field's declared type. unbind nulls the same five fields, so
 * the activity stops holding the views.
 */
package com.raldelin.peipei.ui.search;

import butterknife.ButterKnife;

public class SearchActivity$$ViewBinder<T extends com.raldelin.peipei.ui.search.SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view that is missing or has another type fails here during binding, not later as a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleBarLeftIv = finder.castView((android.widget.ImageView) finder.findRequiredView(source, com.raldelin.peipei.R.id.search_title_bar_left_iv, "field 'titleBarLeftIv'"), com.raldelin.peipei.R.id.search_title_bar_left_iv, "field 'titleBarLeftIv'");
    target.titleBarSpinner = finder.castView((com.raldelin.peipei.widget.ui.UISpinner) finder.findRequiredView(source, com.raldelin.peipei.R.id.search_title_bar_spinner, "field 'titleBarSpinner'"), com.raldelin.peipei.R.id.search_title_bar_spinner, "field 'titleBarSpinner'");
    target.mRecyclerView = finder.castView((com.raldelin.peipei.widget.base.BaseRecyclerView) finder.findRequiredView(source, com.raldelin.peipei.R.id.search_recycler_view, "field 'mRecyclerView'"), com.raldelin.peipei.R.id.search_recycler_view, "field 'mRecyclerView'");
    target.searchBtn = finder.castView((com.raldelin.peipei.widget.base.BaseTextView) finder.findRequiredView(source, com.raldelin.peipei.R.id.search_title_bar_right_text, "field 'searchBtn'"), com.raldelin.peipei.R.id.search_title_bar_right_text, "field 'searchBtn'");
    target.contentEt = finder.castView((com.raldelin.peipei.widget.ui.UIClearEditText) finder.findRequiredView(source, com.raldelin.peipei.R.id.search_title_bar_et, "field 'contentEt'"), com.raldelin.peipei.R.id.search_title_bar_et, "field 'contentEt'");
  }

  /**
   * Nulls exactly the fields set in bind, so the view references can be released when the target
   * is torn down.
   */
  @Override public void unbind(T target) {
    target.titleBarLeftIv = null;
    target.titleBarSpinner = null;
    target.mRecyclerView = null;
    target.searchBtn = null;
    target.contentEt = null;
  }
}
