/*
 * Fills a demand list row holder's six view fields from an inflated row, and clears them on
 * unbind. Every lookup is required: a row layout missing any of these ids makes findRequiredView
 * throw, naming the field in the message.
 */
package com.raldelin.peipei.adapters.demand;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldelin.peipei.R;

public class DemandListAdapter$DemandAdapterItem$$ViewBinder<T extends DemandListAdapter.DemandAdapterItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.demand_list_item_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.demand_list_item_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.demand_list_item_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.demand_list_item_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.demand_list_item_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.demand_list_item_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.demand_list_item_desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.demand_list_item_desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.demand_list_item_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.demand_list_item_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.demand_list_item_status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.demand_list_item_status_tv, "field 'statusTv'");
  }

  /**
   * Nulls the six fields that bind set, so the two methods must stay in step.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.nameTv = null;
    target.titleTv = null;
    target.descTv = null;
    target.timeTv = null;
    target.statusTv = null;
  }
}
