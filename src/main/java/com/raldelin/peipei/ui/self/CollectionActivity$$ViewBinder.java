/*
 * Fills CollectionActivity's title bar, tab strip and view pager fields from the layout, and nulls
 * them again on unbind. Each lookup uses findRequiredView with a field description and then
 * castView to the field's type, so a missing or mistyped view fails during bind.
 */
package com.raldelin.peipei.ui.self;

import butterknife.ButterKnife;

public class CollectionActivity$$ViewBinder<T extends com.raldelin.peipei.ui.self.CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleBar = finder.castView((com.raldelin.peipei.widget.ui.UITitleBar) finder.findRequiredView(source, com.raldelin.peipei.R.id.collection_title_bar, "field 'titleBar'"), com.raldelin.peipei.R.id.collection_title_bar, "field 'titleBar'");
    target.tabStrip = finder.castView((com.raldelin.peipei.widget.UIPagerSlidingTabStrip) finder.findRequiredView(source, com.raldelin.peipei.R.id.collection_tab_strip, "field 'tabStrip'"), com.raldelin.peipei.R.id.collection_tab_strip, "field 'tabStrip'");
    target.viewPager = finder.castView((com.raldelin.peipei.widget.lazyViewPager.LazyViewPager) finder.findRequiredView(source, com.raldelin.peipei.R.id.collection_view_pager, "field 'viewPager'"), com.raldelin.peipei.R.id.collection_view_pager, "field 'viewPager'");
  }

  /**
   * Drops the three view references set in bind.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tabStrip = null;
    target.viewPager = null;
  }
}
