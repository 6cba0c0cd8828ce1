/*
 * Connects the fields of an order list row holder to the views of its layout, and clears them
 * again. bind looks up each required view by id in the source and casts it to the declared field
 * type, one field at a time; unbind sets the same fourteen fields back to null. ButterKnife.bind
 * in the holder's bindViews reaches this binder, so every id listed here must exist in the row
 * layout.
 */
package com.raldelin.peipei.adapters.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class OrderListAdapter$OrderListAdapterItem$$ViewBinder<T extends OrderListAdapter.OrderListAdapterItem> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view; findRequiredView throws when an id is absent, naming the field
   * from the description string, so a layout missing any of these ids fails at bind time and not
   * later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_item_time_tv, "field 'timeTv'");
    // castView converts to the field's type, so a layout element of a different view class is
    // reported here with the same field description.
    target.timeTv = finder.castView(view, R.id.order_list_item_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.order_list_item_no_tv, "field 'noTv'");
    target.noTv = finder.castView(view, R.id.order_list_item_no_tv, "field 'noTv'");
    view = finder.findRequiredView(source, R.id.order_list_item_name_label_tv, "field 'nameLabelTv'");
    target.nameLabelTv = finder.castView(view, R.id.order_list_item_name_label_tv, "field 'nameLabelTv'");
    view = finder.findRequiredView(source, R.id.order_list_item_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.order_list_item_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.order_list_item_demand_tv, "field 'demandTv'");
    target.demandTv = finder.castView(view, R.id.order_list_item_demand_tv, "field 'demandTv'");
    view = finder.findRequiredView(source, R.id.order_list_item_demand_layout, "field 'demandLayout'");
    target.demandLayout = finder.castView(view, R.id.order_list_item_demand_layout, "field 'demandLayout'");
    view = finder.findRequiredView(source, R.id.order_list_item_product_label_tv, "field 'productLabelTv'");
    target.productLabelTv = finder.castView(view, R.id.order_list_item_product_label_tv, "field 'productLabelTv'");
    view = finder.findRequiredView(source, R.id.order_list_item_img_iv, "field 'productImgIv'");
    target.productImgIv = finder.castView(view, R.id.order_list_item_img_iv, "field 'productImgIv'");
    view = finder.findRequiredView(source, R.id.order_list_item_product_layout, "field 'productLayout'");
    target.productLayout = finder.castView(view, R.id.order_list_item_product_layout, "field 'productLayout'");
    view = finder.findRequiredView(source, R.id.order_list_item_bottom_total_price_tv, "field 'bottomTotalPriceTv'");
    target.bottomTotalPriceTv = finder.castView(view, R.id.order_list_item_bottom_total_price_tv, "field 'bottomTotalPriceTv'");
    view = finder.findRequiredView(source, R.id.order_list_item_bottom_left_tv, "field 'bottomLeftTv'");
    target.bottomLeftTv = finder.castView(view, R.id.order_list_item_bottom_left_tv, "field 'bottomLeftTv'");
    view = finder.findRequiredView(source, R.id.order_list_item_bottom_left_btn, "field 'bottomLeftBtn'");
    target.bottomLeftBtn = finder.castView(view, R.id.order_list_item_bottom_left_btn, "field 'bottomLeftBtn'");
    view = finder.findRequiredView(source, R.id.order_list_item_bottom_right_btn, "field 'bottomRightBtn'");
    target.bottomRightBtn = finder.castView(view, R.id.order_list_item_bottom_right_btn, "field 'bottomRightBtn'");
    view = finder.findRequiredView(source, R.id.order_list_item_bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.order_list_item_bottom_layout, "field 'bottomLayout'");
  }

  /**
   * After this runs, every view field is null, so calling bindData on the holder would throw until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.timeTv = null;
    target.noTv = null;
    target.nameLabelTv = null;
    target.nameTv = null;
    target.demandTv = null;
    target.demandLayout = null;
    target.productLabelTv = null;
    target.productImgIv = null;
    target.productLayout = null;
    target.bottomTotalPriceTv = null;
    target.bottomLeftTv = null;
    target.bottomLeftBtn = null;
    target.bottomRightBtn = null;
    target.bottomLayout = null;
  }
}
