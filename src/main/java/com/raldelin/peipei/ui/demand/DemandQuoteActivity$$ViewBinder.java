/*
 * Connects DemandQuoteActivity's title bar, price field, description field and image grid to views
 * found by id, and clears them on unbind. Every lookup is required, so a layout missing one of
 * these ids fails during bind. These fields must be bound before initListeners and the saved-state
 * handlers use them.
 */
package com.raldelin.peipei.ui.demand;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class DemandQuoteActivity$$ViewBinder<T extends DemandQuoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.demand_quote_title_bar, "field 'titleBar'"), R.id.demand_quote_title_bar, "field 'titleBar'");
    target.priceTv = finder.castView((View) finder.findRequiredView(source, R.id.demand_quote_price_tv, "field 'priceTv'"), R.id.demand_quote_price_tv, "field 'priceTv'");
    target.contentTv = finder.castView((View) finder.findRequiredView(source, R.id.demand_quote_content_tv, "field 'contentTv'"), R.id.demand_quote_content_tv, "field 'contentTv'");
    target.quoteImgGv = finder.castView((View) finder.findRequiredView(source, R.id.demand_quote_img_gv, "field 'quoteImgGv'"), R.id.demand_quote_img_gv, "field 'quoteImgGv'");
  }

  /**
   * Nulls the four fields that bind set, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.priceTv = null;
    target.contentTv = null;
    target.quoteImgGv = null;
  }
}
