/*
 * Attaches the title bar, tab strip and view pager of a DemandFragment's layout to its fields, and
 * clears those fields again on unbind.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class DemandFragment$$ViewBinder<T extends DemandFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup fails with the quoted field name if its id is absent from source, so the layout
   * must contain all three views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.demand_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.demand_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.demand_tab_strip, "field 'tabStrip'");
    target.tabStrip = finder.castView(view, R.id.demand_tab_strip, "field 'tabStrip'");
    view = finder.findRequiredView(source, R.id.demand_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.demand_view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tabStrip = null;
    target.viewPager = null;
  }
}
