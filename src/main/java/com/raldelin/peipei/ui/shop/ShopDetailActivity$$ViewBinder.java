/*
 * Fills the shop detail screen's view fields and clears them again. bind looks up each view by
 * resource id in the source, casts it to the field's declared type and stores it on the target;
 * unbind sets the same seven fields back to null. The target's code that reads these fields
 * depends on bind having run first.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error instead of returning null when the id is absent, and
        // the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.shop_detail_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.shop_detail_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.shop_detail_recycler_view, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.shop_detail_recycler_view, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.shop_detail_header_product_title_sticky_head, "field 'mStickyHeadLayout'");
        target.mStickyHeadLayout = finder.castView(view, R.id.shop_detail_header_product_title_sticky_head, "field 'mStickyHeadLayout'");
        // The field called mFakeStickyHeadLayout is bound to the comment-title sticky header id,
        // not the product one.
        view = finder.findRequiredView(source, R.id.shop_detail_header_comment_title_sticky_head, "field 'mFakeStickyHeadLayout'");
        target.mFakeStickyHeadLayout = finder.castView(view, R.id.shop_detail_header_comment_title_sticky_head, "field 'mFakeStickyHeadLayout'");
        view = finder.findRequiredView(source, R.id.shop_detail_loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.shop_detail_loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.shop_detail_bottom_sheet_layout, "field 'bottomSheetLayout'");
        target.bottomSheetLayout = finder.castView(view, R.id.shop_detail_bottom_sheet_layout, "field 'bottomSheetLayout'");
        view = finder.findRequiredView(source, R.id.shop_detail_shop_car_tv, "field 'shopCar'");
        target.shopCar = finder.castView(view, R.id.shop_detail_shop_car_tv, "field 'shopCar'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, so the target stops holding the views; code that
        // reads them after unbind sees null.
        target.titleBar = null;
        target.mRecycleView = null;
        target.mStickyHeadLayout = null;
        target.mFakeStickyHeadLayout = null;
        target.loadingLayout = null;
        target.bottomSheetLayout = null;
        target.shopCar = null;
    }
}
