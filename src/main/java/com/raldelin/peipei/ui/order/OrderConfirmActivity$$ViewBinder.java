/*
 * Binds the order confirmation screen's thirteen views onto the activity's fields and clears them
 * again. bind looks up each view by its resource id in the source through the finder, casts it to
 * the field's type and stores it on the target; unbind sets the same fields back to null. The
 * lookups in bind and the null-outs in unbind must stay in step with the @Bind fields of
 * OrderConfirmActivity, so a field added there needs a lookup here and a matching line in unbind.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class OrderConfirmActivity$$ViewBinder<T extends com.raldelin.peipei.ui.order.OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up as required: when an id is absent from the source, findRequiredView
     * fails, and the quoted field description names the field in the error. The cast uses the
     * field's declared type, so a layout whose view with that id has another class fails at
     * castView rather than later in the activity.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_confirm_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.order_confirm_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.order_confirm_bottom_btn_layout, "field 'bottomLayoutBtn'");
        target.bottomLayoutBtn = finder.castView(view, R.id.order_confirm_bottom_btn_layout, "field 'bottomLayoutBtn'");
        view = finder.findRequiredView(source, R.id.order_confirm_bottom_price_total_tv, "field 'bottomPriceTotalTv'");
        target.bottomPriceTotalTv = finder.castView(view, R.id.order_confirm_bottom_price_total_tv, "field 'bottomPriceTotalTv'");
        view = finder.findRequiredView(source, R.id.order_confirm_bottom_price_real_tv, "field 'bottomPriceRealTv'");
        target.bottomPriceRealTv = finder.castView(view, R.id.order_confirm_bottom_price_real_tv, "field 'bottomPriceRealTv'");
        view = finder.findRequiredView(source, R.id.order_confirm_address_layout, "field 'addressLayout'");
        target.addressLayout = finder.castView(view, R.id.order_confirm_address_layout, "field 'addressLayout'");
        view = finder.findRequiredView(source, R.id.order_confirm_address_shop_name_tv, "field 'addressShopNameTv'");
        target.addressShopNameTv = finder.castView(view, R.id.order_confirm_address_shop_name_tv, "field 'addressShopNameTv'");
        view = finder.findRequiredView(source, R.id.order_confirm_address_tv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.order_confirm_address_tv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.order_confirm_address_phone_tv, "field 'addressPhoneTv'");
        target.addressPhoneTv = finder.castView(view, R.id.order_confirm_address_phone_tv, "field 'addressPhoneTv'");
        view = finder.findRequiredView(source, R.id.order_confirm_address_real_name_tv, "field 'addressRealNameTv'");
        target.addressRealNameTv = finder.castView(view, R.id.order_confirm_address_real_name_tv, "field 'addressRealNameTv'");
        // The product list is bound like the plain views; its adapter is set later by the
        // activity, not here.
        view = finder.findRequiredView(source, R.id.order_product_list_view, "field 'productListView'");
        target.productListView = finder.castView(view, R.id.order_product_list_view, "field 'productListView'");
        view = finder.findRequiredView(source, R.id.order_coupon_root_layout, "field 'couponLayout'");
        target.couponLayout = finder.castView(view, R.id.order_coupon_root_layout, "field 'couponLayout'");
        view = finder.findRequiredView(source, R.id.order_coupon_tv, "field 'couponTv'");
        target.couponTv = finder.castView(view, R.id.order_coupon_tv, "field 'couponTv'");
        view = finder.findRequiredView(source, R.id.order_confirm_note_tv, "field 'noteTv'");
        target.noteTv = finder.castView(view, R.id.order_confirm_note_tv, "field 'noteTv'");
    }

    /**
     * Drops every reference that bind stored, so the target no longer holds the views; it does not
     * touch listeners or adapters the activity set on them.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;
        target.bottomLayoutBtn = null;
        target.bottomPriceTotalTv = null;
        target.bottomPriceRealTv = null;
        target.addressLayout = null;
        target.addressShopNameTv = null;
        target.addressTv = null;
        target.addressPhoneTv = null;
        target.addressRealNameTv = null;
        target.productListView = null;
        target.couponLayout = null;
        target.couponTv = null;
        target.noteTv = null;
    }
}
