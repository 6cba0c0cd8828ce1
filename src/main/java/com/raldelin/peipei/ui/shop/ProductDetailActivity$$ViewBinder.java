/*
 * Binds the product detail screen's view fields to the views in its layout and clears them again.
 * bind looks up each id through the Finder, casts it to the field's type and assigns it, and
 * unbind sets the same twelve fields to null so the activity stops holding its views.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views. The string passed with each id names the target
     * field, for use in the error raised when that view is missing or of the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls reuses the local view: first find by id, then cast with castView to
        // the assigned field's type, so a layout change to a view's class must still match the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.product_detail_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.product_detail_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.product_detail_call_phone_layout, "field 'phoneLayout'");
        target.phoneLayout = finder.castView(view, R.id.product_detail_call_phone_layout, "field 'phoneLayout'");
        view = finder.findRequiredView(source, R.id.product_detail_shop_car_layout, "field 'shopCarLayout'");
        target.shopCarLayout = finder.castView(view, R.id.product_detail_shop_car_layout, "field 'shopCarLayout'");
        view = finder.findRequiredView(source, R.id.product_detail_add_to_car_btn, "field 'addToCarBtn'");
        target.addToCarBtn = finder.castView(view, R.id.product_detail_add_to_car_btn, "field 'addToCarBtn'");
        view = finder.findRequiredView(source, R.id.product_detail_bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.product_detail_bottom_layout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.product_detail_web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.product_detail_web_view, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
        target.bottomSheetLayout = finder.castView(view, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'");
        view = finder.findRequiredView(source, R.id.product_detail_cart_num_tv, "field 'cartNumTv'");
        target.cartNumTv = finder.castView(view, R.id.product_detail_cart_num_tv, "field 'cartNumTv'");
        view = finder.findRequiredView(source, R.id.product_detail_slide_layout, "field 'slideDetailsLayout'");
        target.slideDetailsLayout = finder.castView(view, R.id.product_detail_slide_layout, "field 'slideDetailsLayout'");
        view = finder.findRequiredView(source, R.id.product_detail_behind_content_layout, "field 'behindContentLayout'");
        target.behindContentLayout = finder.castView(view, R.id.product_detail_behind_content_layout, "field 'behindContentLayout'");
        view = finder.findRequiredView(source, R.id.product_detail_behind_tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.product_detail_behind_tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.product_detail_loading_layout, "field 'mLoadingLayout'");
        target.mLoadingLayout = finder.castView(view, R.id.product_detail_loading_layout, "field 'mLoadingLayout'");
    }

    /**
     * Clears every field that bind assigns. A field added to bind should be cleared here too, so
     * no view reference outlives the unbinding.
     */
    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.phoneLayout = null;
        target.shopCarLayout = null;
        target.addToCarBtn = null;
        target.bottomLayout = null;
        target.mWebView = null;
        target.bottomSheetLayout = null;
        target.cartNumTv = null;
        target.slideDetailsLayout = null;
        target.behindContentLayout = null;
        target.tabLayout = null;
        target.mLoadingLayout = null;
    }
}
