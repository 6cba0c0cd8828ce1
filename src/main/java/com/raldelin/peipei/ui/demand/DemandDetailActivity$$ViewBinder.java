/*
 * Connects DemandDetailActivity's title bar, refresh list and bottom button fields to views found
 * by id, and clears them on unbind. The lookups are required, so a missing id fails during bind.
 * These fields must be bound before initListeners and initLogic use them.
 */
package com.raldelin.peipei.ui.demand;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class DemandDetailActivity$$ViewBinder<T extends DemandDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.demand_detail_title_bar, "field 'titleBar'"), R.id.demand_detail_title_bar, "field 'titleBar'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.ui_demand_list_view, "field 'mListView'"), R.id.ui_demand_list_view, "field 'mListView'");
    target.bottomBtn = finder.castView((View) finder.findRequiredView(source, R.id.demand_detail_bottom_btn, "field 'bottomBtn'"), R.id.demand_detail_bottom_btn, "field 'bottomBtn'");
  }

  /**
   * Nulls the three fields that bind set, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mListView = null;
    target.bottomBtn = null;
  }
}
