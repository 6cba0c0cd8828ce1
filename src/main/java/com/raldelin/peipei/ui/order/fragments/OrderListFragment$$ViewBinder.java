/*
 * Binds the fragment's two views. bind finds the tab layout and the refresh list view by id in the
 * source and stores them on the target's fields. unbind clears both, so the fragment stops
 * referencing them.
 */
package com.raldelin.peipei.ui.order.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UITabLayout;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, the required lookup fails with a message that names the field.
    view = finder.findRequiredView(source, R.id.order_list_fragment_tab_layout, "field 'tabLayout'");
    target.tabLayout = (UITabLayout) finder.castView(view, R.id.order_list_fragment_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.order_list_fragment_lv, "field 'mListview'");
    target.mListview = (UIRefreshListView) finder.castView(view, R.id.order_list_fragment_lv, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.mListview = null;
  }
}
