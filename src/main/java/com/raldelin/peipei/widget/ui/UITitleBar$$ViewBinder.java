/*
 * Wires the child views of a UITitleBar to its package-visible fields and clears them again. bind
 * looks up each of the eleven views by id through the Butter Knife Finder, then casts it to the
 * field's type with castView. Both calls take the field name so that a missing or mistyped view is
 * reported against the field it was meant for. unbind nulls the same eleven fields, so the target
 * holds no references to views after teardown.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.UIPagerSlidingTabStrip;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class UITitleBar$$ViewBinder<T extends UITitleBar> implements ButterKnife.ViewBinder<T> {
  /**
   * Called by ButterKnife.bind with the title bar as both target and source, so every lookup
   * searches the title bar's inflated layout. Each id must exist in that layout because
   * findRequiredView is used, with no optional lookups. The order of assignments does not matter,
   * since each field is set on its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ui_title_bar_left_text, "field 'common_left_tv'");
    target.common_left_tv = (TextView) finder.castView(view, R.id.ui_title_bar_left_text, "field 'common_left_tv'");
    view = finder.findRequiredView(source, R.id.ui_title_bar_right_text, "field 'common_right_tv'");
    target.common_right_tv = (TextView) finder.castView(view, R.id.ui_title_bar_right_text, "field 'common_right_tv'");
    view = finder.findRequiredView(source, R.id.ui_title_bar_middle_text, "field 'common_middle_tv'");
    target.common_middle_tv = (TextView) finder.castView(view, R.id.ui_title_bar_middle_text, "field 'common_middle_tv'");
    view = finder.findRequiredView(source, R.id.ui_title_bar_left_iv, "field 'common_left_iv'");
    target.common_left_iv = (ImageView) finder.castView(view, R.id.ui_title_bar_left_iv, "field 'common_left_iv'");
    view = finder.findRequiredView(source, R.id.ui_title_bar_right_iv_1, "field 'common_right_iv_1'");
    target.common_right_iv_1 = (ImageView) finder.castView(view, R.id.ui_title_bar_right_iv_1, "field 'common_right_iv_1'");
    view = finder.findRequiredView(source, R.id.ui_title_bar_right_iv_2, "field 'common_right_iv_2'");
    target.common_right_iv_2 = (ImageView) finder.castView(view, R.id.ui_title_bar_right_iv_2, "field 'common_right_iv_2'");
    // The progress id is bound to an ImageView, matching the field type; showProgress spins it
    // with an animation rather than using a ProgressBar.
    view = finder.findRequiredView(source, R.id.ui_title_bar_right_progress_bar, "field 'common_progressBar'");
    target.common_progressBar = (ImageView) finder.castView(view, R.id.ui_title_bar_right_progress_bar, "field 'common_progressBar'");
    view = finder.findRequiredView(source, R.id.ui_title_bar_root_layout, "field 'headBarShadow'");
    target.headBarShadow = (RelativeLayout) finder.castView(view, R.id.ui_title_bar_root_layout, "field 'headBarShadow'");
    view = finder.findRequiredView(source, R.id.ui_title_bar_left_layout, "field 'commonHeaderLeftLayout'");
    target.commonHeaderLeftLayout = (LinearLayout) finder.castView(view, R.id.ui_title_bar_left_layout, "field 'commonHeaderLeftLayout'");
    // The bottom line is kept as a plain View, so no castView step is needed and any view type in
    // the layout is accepted.
    view = finder.findRequiredView(source, R.id.ui_title_bar_bottom_line, "field 'commonTitleBottomLine'");
    target.commonTitleBottomLine = view;
    view = finder.findRequiredView(source, R.id.ui_title_bar_middle_tab_strip, "field 'tabStrip'");
    target.tabStrip = (UIPagerSlidingTabStrip) finder.castView(view, R.id.ui_title_bar_middle_tab_strip, "field 'tabStrip'");
  }

  /**
   * Must cover exactly the fields set in bind; a field added there but left out here would keep
   * its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.common_left_tv = null;
    target.common_right_tv = null;
    target.common_middle_tv = null;
    target.common_left_iv = null;
    target.common_right_iv_1 = null;
    target.common_right_iv_2 = null;
    target.common_progressBar = null;
    target.headBarShadow = null;
    target.commonHeaderLeftLayout = null;
    target.commonTitleBottomLine = null;
    target.tabStrip = null;
  }
}
