/*
 * Binds the shopping cart fragment's twelve view fields to views looked up by id in its layout,
 * and clears them again on unbind. bind goes through each id in turn: it finds the required view,
 * casts it to the field's declared type and assigns it to the target. unbind sets the same twelve
 * fields back to null. After that, the fragment holds no views until bind runs again.
 */
package com.raldelin.peipei.ui.fragments;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UITitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter accepts ShoppingCarFragment or any subclass, so the same binder can fill the
 * inherited fields of a subclass.
 */
public class ShoppingCarFragment$$ViewBinder<T extends ShoppingCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each cast result goes straight into its field.
    View view;
    // The quoted text is the description ButterKnife puts into its exception when the id is
    // missing from the source, or when the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.shop_car_title_bar, "field 'titleBar'");
    target.titleBar = (UITitleBar) finder.castView(view, R.id.shop_car_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.shop_car_bottom_total_tv, "field 'bottomTotalTv'");
    target.bottomTotalTv = (BaseTextView) finder.castView(view, R.id.shop_car_bottom_total_tv, "field 'bottomTotalTv'");
    view = finder.findRequiredView(source, R.id.shop_car_bottom_total_left_layout, "field 'bottomTotalLeftLayout'");
    target.bottomTotalLeftLayout = (LinearLayout) finder.castView(view, R.id.shop_car_bottom_total_left_layout, "field 'bottomTotalLeftLayout'");
    view = finder.findRequiredView(source, R.id.shop_car_bottom_num_total_tv, "field 'bottomNumTotalTv'");
    target.bottomNumTotalTv = (TextView) finder.castView(view, R.id.shop_car_bottom_num_total_tv, "field 'bottomNumTotalTv'");
    // The id ends in "_btn" but fills bottomTotalLayout; the fragment's click handler matches this
    // same id to start checkout.
    view = finder.findRequiredView(source, R.id.shop_car_bottom_total_btn, "field 'bottomTotalLayout'");
    target.bottomTotalLayout = (RelativeLayout) finder.castView(view, R.id.shop_car_bottom_total_btn, "field 'bottomTotalLayout'");
    view = finder.findRequiredView(source, R.id.shop_car_bottom_delete_cb, "field 'bottomDeleteCb'");
    target.bottomDeleteCb = (AppCompatCheckBox) finder.castView(view, R.id.shop_car_bottom_delete_cb, "field 'bottomDeleteCb'");
    view = finder.findRequiredView(source, R.id.shop_car_bottom_delete_layout, "field 'bottomDeleteLayout'");
    target.bottomDeleteLayout = (RelativeLayout) finder.castView(view, R.id.shop_car_bottom_delete_layout, "field 'bottomDeleteLayout'");
    view = finder.findRequiredView(source, R.id.shop_car_bottom_bar, "field 'bottomBar'");
    target.bottomBar = (FrameLayout) finder.castView(view, R.id.shop_car_bottom_bar, "field 'bottomBar'");
    view = finder.findRequiredView(source, R.id.shop_car_list_view, "field 'mListView'");
    target.mListView = (ExpandableListView) finder.castView(view, R.id.shop_car_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.shop_car_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.shop_car_ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.shop_car_loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.shop_car_loading_layout, "field 'loadingLayout'");
    // The delete button is bound last, but it is independent of the other lookups; the order only
    // affects which missing view is reported first.
    view = finder.findRequiredView(source, R.id.shop_car_bottom_delete_btn, "field 'bottomDeleteBtn'");
    target.bottomDeleteBtn = (RelativeLayout) finder.castView(view, R.id.shop_car_bottom_delete_btn, "field 'bottomDeleteBtn'");
  }

  /**
   * The same twelve fields are nulled as in bind; any fragment code that touches them after this
   * call and before the next bind gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.bottomTotalTv = null;
    target.bottomTotalLeftLayout = null;
    target.bottomNumTotalTv = null;
    target.bottomTotalLayout = null;
    target.bottomDeleteCb = null;
    target.bottomDeleteLayout = null;
    target.bottomBar = null;
    target.mListView = null;
    target.mPtrFrame = null;
    target.loadingLayout = null;
    target.bottomDeleteBtn = null;
  }
}
