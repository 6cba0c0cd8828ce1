/*
 * Binds the four fields of a product row holder to the views of its layout by id, throwing on any
 * missing id, and sets them back to null on unbind.
 */
package com.raldelin.peipei.adapters.order;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class OrderProductAdapter$OrderProductAdapterItem$$ViewBinder<T extends OrderProductAdapter.OrderProductAdapterItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent, so adding a view field to the holder means adding one
   * find-and-cast pair here and one null assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_product_item_avatar_iv, "field 'avatarIv'");
    target.avatarIv = finder.castView(view, R.id.order_product_item_avatar_iv, "field 'avatarIv'");
    view = finder.findRequiredView(source, R.id.order_product_item_price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.order_product_item_price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.order_product_item_num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.order_product_item_num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.order_product_item_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.order_product_item_name_tv, "field 'nameTv'");
  }

  @Override public void unbind(T target) {
    target.avatarIv = null;
    target.priceTv = null;
    target.numTv = null;
    target.nameTv = null;
  }
}
