/*
 * Uses ButterKnife to fill ProductListFragment's refresh list and tab layout fields from the
 * inflated layout by id, and sets both back to null on unbind.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UITabLayout;

public class ProductListFragment$$ViewBinder<T extends ProductListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // appears in that failure message.
    view = finder.findRequiredView(source, R.id.product_list_refresh_list_view, "field 'mListView'");
    target.mListView = (UIRefreshListView) finder.castView(view, R.id.product_list_refresh_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.product_list_tab_layout, "field 'tabLayout'");
    target.tabLayout = (UITabLayout) finder.castView(view, R.id.product_list_tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops references to the old view tree, so the fragment must not use them
    // again until bind runs.
    target.mListView = null;
    target.tabLayout = null;
  }
}
