/*
 * Binds TopFragment's nine view fields. bind looks up each required view by resource id in the
 * given source and casts it to its field's type; unbind sets the same nine fields back to null.
 * Each quoted field name is used only to describe the field in ButterKnife's error when a view is
 * missing or has the wrong type. The ids here must match the @Bind annotations on TopFragment's
 * fields.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UIWebView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TopFragment$$ViewBinder<T extends TopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, and each result is cast straight into its
    // field.
    View view;
    // findRequiredView throws instead of returning null, so a layout missing any of these ids
    // fails during bind.
    view = finder.findRequiredView(source, R.id.main_top_loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.main_top_loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.main_top_title_bar_city_tv, "field 'titleBarCityTv'");
    target.titleBarCityTv = (BaseTextView) finder.castView(view, R.id.main_top_title_bar_city_tv, "field 'titleBarCityTv'");
    view = finder.findRequiredView(source, R.id.main_top_title_bar_left_layout, "field 'titleBarLeftLayout'");
    target.titleBarLeftLayout = (RelativeLayout) finder.castView(view, R.id.main_top_title_bar_left_layout, "field 'titleBarLeftLayout'");
    view = finder.findRequiredView(source, R.id.main_top_title_bar_message_iv, "field 'titleBarMessageIv'");
    target.titleBarMessageIv = (BaseImageView) finder.castView(view, R.id.main_top_title_bar_message_iv, "field 'titleBarMessageIv'");
    view = finder.findRequiredView(source, R.id.main_top_title_bar_red_iv, "field 'titleBarRedIv'");
    target.titleBarRedIv = (BaseImageView) finder.castView(view, R.id.main_top_title_bar_red_iv, "field 'titleBarRedIv'");
    view = finder.findRequiredView(source, R.id.main_top_title_bar_right_layout, "field 'titleBarRightLayout'");
    target.titleBarRightLayout = (RelativeLayout) finder.castView(view, R.id.main_top_title_bar_right_layout, "field 'titleBarRightLayout'");
    view = finder.findRequiredView(source, R.id.main_top_title_bar_search_layout, "field 'titleBarSearchLayout'");
    target.titleBarSearchLayout = (LinearLayout) finder.castView(view, R.id.main_top_title_bar_search_layout, "field 'titleBarSearchLayout'");
    view = finder.findRequiredView(source, R.id.main_top_web_view, "field 'topWebView'");
    target.topWebView = (UIWebView) finder.castView(view, R.id.main_top_web_view, "field 'topWebView'");
    view = finder.findRequiredView(source, R.id.ui_refresh_list_view_ptr_frame, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.ui_refresh_list_view_ptr_frame, "field 'mPtrFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the fragment's references to its views, so using any of them
    // after unbind throws NullPointerException.
    target.loadingLayout = null;
    target.titleBarCityTv = null;
    target.titleBarLeftLayout = null;
    target.titleBarMessageIv = null;
    target.titleBarRedIv = null;
    target.titleBarRightLayout = null;
    target.titleBarSearchLayout = null;
    target.topWebView = null;
    target.mPtrFrameLayout = null;
  }
}
