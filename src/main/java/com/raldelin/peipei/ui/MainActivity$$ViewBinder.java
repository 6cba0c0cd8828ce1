/*
 * Connects MainActivity's view fields to the views in its layout, and later clears them. bind
 * looks up each of fourteen ids in source through the finder, casts each view to the field's
 * declared type and assigns it on target. unbind sets the same fourteen fields back to null. bind
 * needs a source whose layout already holds these ids, and the fields read as null after unbind.
 */
package com.raldelin.peipei.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseTextView;

/**
 * Typed on T so it can bind MainActivity or any subclass of it. The fields it writes have no
 * access modifier in MainActivity, which is why this class sits in the same package.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each value is read only by the cast right
    // after it.
    View view;
    // findRequiredView fails rather than returning null when source lacks the id, and the quoted
    // text names the field in that failure. A layout missing any id stops the bind there, and
    // fields assigned before that point stay set.
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    // castView checks that the found view fits the field's type, so a layout using a different
    // widget for this id fails here instead of at first use.
    target.realtabcontent = (FrameLayout) finder.castView(view, R.id.realtabcontent, "field 'realtabcontent'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_search_iv, "field 'mainTabMenuSearchIv'");
    target.mainTabMenuSearchIv = (ImageView) finder.castView(view, R.id.main_tab_menu_search_iv, "field 'mainTabMenuSearchIv'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_search_tv, "field 'mainTabMenuSearchTv'");
    target.mainTabMenuSearchTv = (TextView) finder.castView(view, R.id.main_tab_menu_search_tv, "field 'mainTabMenuSearchTv'");
    view = finder.findRequiredView(source, R.id.main_tab_search_layout, "field 'mainTabSearchLayout'");
    target.mainTabSearchLayout = (LinearLayout) finder.castView(view, R.id.main_tab_search_layout, "field 'mainTabSearchLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_demand_iv, "field 'mainTabMenuDemandIv'");
    target.mainTabMenuDemandIv = (ImageView) finder.castView(view, R.id.main_tab_menu_demand_iv, "field 'mainTabMenuDemandIv'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_demand_tv, "field 'mainTabMenuDemandTv'");
    target.mainTabMenuDemandTv = (TextView) finder.castView(view, R.id.main_tab_menu_demand_tv, "field 'mainTabMenuDemandTv'");
    view = finder.findRequiredView(source, R.id.main_tab_demand_layout, "field 'mainTabDemandLayout'");
    target.mainTabDemandLayout = (LinearLayout) finder.castView(view, R.id.main_tab_demand_layout, "field 'mainTabDemandLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_shopping_car_iv, "field 'mainTabMenuShoppingCarIv'");
    target.mainTabMenuShoppingCarIv = (ImageView) finder.castView(view, R.id.main_tab_menu_shopping_car_iv, "field 'mainTabMenuShoppingCarIv'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_shopping_car_tv, "field 'mainTabMenuShoppingCarTv'");
    target.mainTabMenuShoppingCarTv = (TextView) finder.castView(view, R.id.main_tab_menu_shopping_car_tv, "field 'mainTabMenuShoppingCarTv'");
    view = finder.findRequiredView(source, R.id.main_tab_shopping_car_layout, "field 'mainTabShoppingCarLayout'");
    target.mainTabShoppingCarLayout = (LinearLayout) finder.castView(view, R.id.main_tab_shopping_car_layout, "field 'mainTabShoppingCarLayout'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_shopping_car_num_tv, "field 'mainTabShoppingCarNumTv'");
    // This is the only field typed as the app's BaseTextView rather than a stock widget, so the
    // view under this id must be that class or a subclass of it.
    target.mainTabShoppingCarNumTv = (BaseTextView) finder.castView(view, R.id.main_tab_menu_shopping_car_num_tv, "field 'mainTabShoppingCarNumTv'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_self_iv, "field 'mainTabMenuSelfIv'");
    target.mainTabMenuSelfIv = (ImageView) finder.castView(view, R.id.main_tab_menu_self_iv, "field 'mainTabMenuSelfIv'");
    view = finder.findRequiredView(source, R.id.main_tab_menu_self_tv, "field 'mainTabMenuSelfTv'");
    target.mainTabMenuSelfTv = (TextView) finder.castView(view, R.id.main_tab_menu_self_tv, "field 'mainTabMenuSelfTv'");
    view = finder.findRequiredView(source, R.id.main_tab_self_layout, "field 'mainTabSelfLayout'");
    target.mainTabSelfLayout = (LinearLayout) finder.castView(view, R.id.main_tab_self_layout, "field 'mainTabSelfLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind assigned, in the same order, so target no longer holds any of the
    // views.
    target.realtabcontent = null;
    target.mainTabMenuSearchIv = null;
    target.mainTabMenuSearchTv = null;
    target.mainTabSearchLayout = null;
    target.mainTabMenuDemandIv = null;
    target.mainTabMenuDemandTv = null;
    target.mainTabDemandLayout = null;
    target.mainTabMenuShoppingCarIv = null;
    target.mainTabMenuShoppingCarTv = null;
    target.mainTabShoppingCarLayout = null;
    target.mainTabShoppingCarNumTv = null;
    target.mainTabMenuSelfIv = null;
    target.mainTabMenuSelfTv = null;
    target.mainTabSelfLayout = null;
  }
}
