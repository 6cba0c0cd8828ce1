/*
 * Connects each view field of an OrderDetailActivity to its view in the inflated layout, and later
 * clears those fields. bind looks up every field's view by resource id in source and stores it on
 * the target. unbind sets the same fields back to null. The two methods must list the same fields
 * so that nothing bound is left holding a view.
 */
package com.raldelin.peipei.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailActivity$$ViewBinder<T extends com.raldelin.peipei.ui.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fetches the view by id from source and fails,
   * naming the field in its description string, when the layout has no such view. castView then
   * converts it to the field's declared type, for example UITitleBar for titleBar. A layout
   * missing any of these ids therefore fails at bind time rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.order_detail_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.order_detail_bottom_sheet_layout, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = finder.castView(view, R.id.order_detail_bottom_sheet_layout, "field 'bottomSheetLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_operation_btn, "field 'operationBtn'");
    target.operationBtn = finder.castView(view, R.id.order_detail_operation_btn, "field 'operationBtn'");
    view = finder.findRequiredView(source, R.id.order_detail_operation_status_tv, "field 'operationStatusTv'");
    target.operationStatusTv = finder.castView(view, R.id.order_detail_operation_status_tv, "field 'operationStatusTv'");
    view = finder.findRequiredView(source, R.id.order_detail_bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.order_detail_bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_order_no_tv, "field 'orderNoTv'");
    target.orderNoTv = finder.castView(view, R.id.order_detail_order_no_tv, "field 'orderNoTv'");
    view = finder.findRequiredView(source, R.id.order_detail_receive_name_tv, "field 'receiveNameTv'");
    target.receiveNameTv = finder.castView(view, R.id.order_detail_receive_name_tv, "field 'receiveNameTv'");
    view = finder.findRequiredView(source, R.id.order_detail_receive_buyer_name_tv, "field 'buyerNameTv'");
    target.buyerNameTv = finder.castView(view, R.id.order_detail_receive_buyer_name_tv, "field 'buyerNameTv'");
    view = finder.findRequiredView(source, R.id.order_detail_cellphone_tv, "field 'cellphoneTv'");
    target.cellphoneTv = finder.castView(view, R.id.order_detail_cellphone_tv, "field 'cellphoneTv'");
    view = finder.findRequiredView(source, R.id.order_detail_address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.order_detail_address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.order_detail_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.order_detail_content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.order_detail_saler_layout, "field 'salerLayout'");
    target.salerLayout = finder.castView(view, R.id.order_detail_saler_layout, "field 'salerLayout'");
    // The view is stored without castView because dividerView is declared as a plain View, so no
    // conversion is needed.
    view = finder.findRequiredView(source, R.id.order_detail_show_when_saler_hidden_view, "field 'dividerView'");
    target.dividerView = view;
    view = finder.findRequiredView(source, R.id.order_detail_shop_name_tv, "field 'shopNameTv'");
    target.shopNameTv = finder.castView(view, R.id.order_detail_shop_name_tv, "field 'shopNameTv'");
    view = finder.findRequiredView(source, R.id.order_detail_product_lv, "field 'productLv'");
    target.productLv = finder.castView(view, R.id.order_detail_product_lv, "field 'productLv'");
    view = finder.findRequiredView(source, R.id.order_detail_price_total_tv, "field 'priceTotalTv'");
    target.priceTotalTv = finder.castView(view, R.id.order_detail_price_total_tv, "field 'priceTotalTv'");
    view = finder.findRequiredView(source, R.id.order_detail_price_coupon_tv, "field 'priceCouponTv'");
    target.priceCouponTv = finder.castView(view, R.id.order_detail_price_coupon_tv, "field 'priceCouponTv'");
    view = finder.findRequiredView(source, R.id.order_detail_price_real_pay_tv, "field 'priceRealPayTv'");
    target.priceRealPayTv = finder.castView(view, R.id.order_detail_price_real_pay_tv, "field 'priceRealPayTv'");
    view = finder.findRequiredView(source, R.id.order_detail_price_real_pay_label_tv, "field 'priceRealPayNotPayedTv'");
    target.priceRealPayNotPayedTv = finder.castView(view, R.id.order_detail_price_real_pay_label_tv, "field 'priceRealPayNotPayedTv'");
    view = finder.findRequiredView(source, R.id.order_detail_order_time_tv, "field 'orderTimeTv'");
    target.orderTimeTv = finder.castView(view, R.id.order_detail_order_time_tv, "field 'orderTimeTv'");
    view = finder.findRequiredView(source, R.id.order_detail_red_envelop_iv, "field 'redEnvelopIv'");
    target.redEnvelopIv = finder.castView(view, R.id.order_detail_red_envelop_iv, "field 'redEnvelopIv'");
  }

  /**
   * Nulls every field that bind filled, in the same order, so the target keeps no references to
   * views after unbinding. Any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.bottomSheetLayout = null;
    target.operationBtn = null;
    target.operationStatusTv = null;
    target.bottomLayout = null;
    target.orderNoTv = null;
    target.receiveNameTv = null;
    target.buyerNameTv = null;
    target.cellphoneTv = null;
    target.addressTv = null;
    target.contentTv = null;
    target.salerLayout = null;
    target.dividerView = null;
    target.shopNameTv = null;
    target.productLv = null;
    target.priceTotalTv = null;
    target.priceCouponTv = null;
    target.priceRealPayTv = null;
    target.priceRealPayNotPayedTv = null;
    target.orderTimeTv = null;
    target.redEnvelopIv = null;
  }
}
