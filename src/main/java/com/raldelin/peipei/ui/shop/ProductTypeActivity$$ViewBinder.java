/*
 * Copies the five views of the product-type screen into ProductTypeActivity's fields and clears
 * them again. bind looks up each view by resource id in source through the ButterKnife finder;
 * findRequiredView fails with a message naming the field when the id is absent, and castView then
 * casts to the field's type. unbind sets the same five fields back to null so the activity stops
 * holding the views, so code that reads these fields must run between the two calls.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.base.BaseListView;
import com.raldelin.peipei.widget.ui.UITitleBar;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class ProductTypeActivity$$ViewBinder<T extends com.raldelin.peipei.ui.shop.ProductTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field text only feeds the failure message, so it should match the field it
        // describes.
        target.titleBar = (UITitleBar) finder.castView((View) finder.findRequiredView(source, R.id.product_type_title_bar, "field 'titleBar'"), R.id.product_type_title_bar, "field 'titleBar'");
        target.typeLv = (BaseListView) finder.castView((View) finder.findRequiredView(source, R.id.product_type_lv, "field 'typeLv'"), R.id.product_type_lv, "field 'typeLv'");
        target.typeGv = (GridViewWithHeaderAndFooter) finder.castView((View) finder.findRequiredView(source, R.id.product_type_gv, "field 'typeGv'"), R.id.product_type_gv, "field 'typeGv'");
        target.typeSecondLoadingLayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.product_type_second_loading_layout, "field 'typeSecondLoadingLayout'"), R.id.product_type_second_loading_layout, "field 'typeSecondLoadingLayout'");
        target.typeFirstLoadingLayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.product_type_first_loading_layout, "field 'typeFirstLoadingLayout'"), R.id.product_type_first_loading_layout, "field 'typeFirstLoadingLayout'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.typeLv = null;
        target.typeGv = null;
        target.typeSecondLoadingLayout = null;
        target.typeFirstLoadingLayout = null;
    }
}
