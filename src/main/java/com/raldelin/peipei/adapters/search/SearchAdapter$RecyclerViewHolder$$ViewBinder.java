/*
 * Binds the hot keyword grid and the history text view of a search row holder, and nulls both
 * fields on unbind.
 */
package com.raldelin.peipei.adapters.search;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class SearchAdapter$RecyclerViewHolder$$ViewBinder<T extends SearchAdapter.RecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookups let one holder class serve both row layouts: the view a layout lacks leaves
    // its field null instead of failing.
    view = finder.findOptionalView(source, R.id.search_item_header_gv, null);
    target.hotKeyWordGv = finder.castView(view, R.id.search_item_header_gv, "field 'hotKeyWordGv'");
    view = finder.findOptionalView(source, R.id.search_iem_history_tv, null);
    target.historyKeyWordTv = finder.castView(view, R.id.search_iem_history_tv, "field 'historyKeyWordTv'");
  }

  @Override public void unbind(T target) {
    target.hotKeyWordGv = null;
    target.historyKeyWordTv = null;
  }
}
