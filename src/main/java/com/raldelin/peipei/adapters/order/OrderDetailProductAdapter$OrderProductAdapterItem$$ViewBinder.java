/*
 * ButterKnife view binder for an order-detail product row. bind finds the image, price, quantity
 * and name views by id, each required to exist in the layout, casts them to the holder fields'
 * types and assigns them. unbind nulls all four fields so the holder drops its view references.
 */
package com.raldelin.peipei.adapters.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class OrderDetailProductAdapter$OrderProductAdapterItem$$ViewBinder<T extends OrderDetailProductAdapter.OrderProductAdapterItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so an error about a missing view identifies
    // which field failed.
    view = finder.findRequiredView(source, R.id.order_detail_product_item_iv, "field 'itemIv'");
    target.itemIv = finder.castView(view, R.id.order_detail_product_item_iv, "field 'itemIv'");
    view = finder.findRequiredView(source, R.id.order_detail_product_item_price_tv, "field 'itemPriceTv'");
    target.itemPriceTv = finder.castView(view, R.id.order_detail_product_item_price_tv, "field 'itemPriceTv'");
    view = finder.findRequiredView(source, R.id.order_detail_product_item_num_tv, "field 'itemNumTv'");
    target.itemNumTv = finder.castView(view, R.id.order_detail_product_item_num_tv, "field 'itemNumTv'");
    view = finder.findRequiredView(source, R.id.order_detail_product_item_name_tv, "field 'itemNameTv'");
    target.itemNameTv = finder.castView(view, R.id.order_detail_product_item_name_tv, "field 'itemNameTv'");
  }

  @Override public void unbind(T target) {
    target.itemIv = null;
    target.itemPriceTv = null;
    target.itemNumTv = null;
    target.itemNameTv = null;
  }
}
