/*
 * Connects the four annotated view fields of DemandAddActivity to views found by id in the source,
 * and clears them on unbind. bind must run before the activity reads these fields. Each lookup is
 * required, so a layout without one of the ids fails here rather than leaving a field null.
 */
package com.raldelin.peipei.ui.demand;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class DemandAddActivity$$ViewBinder<T extends DemandAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.demand_add_title_bar, "field 'titleBar'"), R.id.demand_add_title_bar, "field 'titleBar'");
    target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.demand_add_title_tv, "field 'titleTv'"), R.id.demand_add_title_tv, "field 'titleTv'");
    target.contentEt = finder.castView((View) finder.findRequiredView(source, R.id.demand_add_content_et, "field 'contentEt'"), R.id.demand_add_content_et, "field 'contentEt'");
    target.imgIv = finder.castView((View) finder.findRequiredView(source, R.id.demand_add_img_iv, "field 'imgIv'"), R.id.demand_add_img_iv, "field 'imgIv'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.titleTv = null;
    target.contentEt = null;
    target.imgIv = null;
  }
}
