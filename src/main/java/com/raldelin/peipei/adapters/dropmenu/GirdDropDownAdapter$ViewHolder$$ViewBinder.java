/*
 * ButterKnife view binder for the drop-down row holder. bind looks up the required text view and
 * stores it in mText, failing if the layout lacks it; unbind clears that reference.
 */
package com.raldelin.peipei.adapters.dropmenu;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class GirdDropDownAdapter$ViewHolder$$ViewBinder<T extends GirdDropDownAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drop_down_menu_item_tv, "field 'mText'");
    target.mText = finder.castView(view, R.id.drop_down_menu_item_tv, "field 'mText'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
  }
}
