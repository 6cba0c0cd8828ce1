/*
 * Uses ButterKnife to fill ShopListFragment's list view and tab layout fields from the inflated
 * layout by id, and sets them back to null on unbind.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UITabLayout;

public class ShopListFragment$$ViewBinder<T extends ShopListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // only used in that failure message.
    view = finder.findRequiredView(source, R.id.shop_list_list_view, "field 'mListView'");
    target.mListView = (UIRefreshListView) finder.castView(view, R.id.shop_list_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.shop_list_tab_layout, "field 'tabLayout'");
    target.tabLayout = (UITabLayout) finder.castView(view, R.id.shop_list_tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    // After this call the fragment must not use either field until bind runs again.
    target.mListView = null;
    target.tabLayout = null;
  }
}
