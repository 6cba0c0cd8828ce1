/*
 * Copies the title bar and view pager of the product and shop list screen into
 * ProductTypeListActivity's fields and clears them again. bind fails with a message naming the
 * field if either resource id is missing from source, and unbind nulls both fields so the activity
 * no longer holds the views.
 */
package com.raldelin.peipei.ui.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class ProductTypeListActivity$$ViewBinder<T extends com.raldelin.peipei.ui.shop.ProductTypeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleBar = (UITitleBar) finder.castView((View) finder.findRequiredView(source, R.id.product_type_list_title_bar, "field 'titleBar'"), R.id.product_type_list_title_bar, "field 'titleBar'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.product_type_list_view_pager, "field 'viewPager'"), R.id.product_type_list_view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.viewPager = null;
    }
}
