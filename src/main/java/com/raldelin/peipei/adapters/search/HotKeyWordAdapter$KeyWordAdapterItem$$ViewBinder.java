/*
 * Assigns the one text view of a hot keyword grid cell to the holder's field on bind and clears it
 * on unbind; bind fails if the cell layout lacks that id.
 */
package com.raldelin.peipei.adapters.search;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class HotKeyWordAdapter$KeyWordAdapterItem$$ViewBinder<T extends HotKeyWordAdapter.KeyWordAdapterItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_item_history_item_tv, "field 'itemTv'");
    target.itemTv = finder.castView(view, R.id.search_item_history_item_tv, "field 'itemTv'");
  }

  @Override public void unbind(T target) {
    target.itemTv = null;
  }
}
