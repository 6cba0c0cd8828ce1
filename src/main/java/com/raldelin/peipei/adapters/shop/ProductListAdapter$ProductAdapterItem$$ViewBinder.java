/*
 * Connects a product list row's views to the ProductAdapterItem holder's fields by resource id,
 * and clears them again. bind looks up each of the five views in source through the finder and
 * casts it to the field's declared type. Each lookup is required, so a missing id is reported with
 * the given field description. unbind sets every field back to null so the holder stops
 * referencing the row's views.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UITextView;

public class ProductListAdapter$ProductAdapterItem$$ViewBinder<T extends ProductListAdapter.ProductAdapterItem> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_list_item_avatar_iv, "field 'avatarIv'");
    target.avatarIv = finder.castView(view, R.id.product_list_item_avatar_iv, "field 'avatarIv'");
    view = finder.findRequiredView(source, R.id.product_list_item_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.product_list_item_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.product_list_item_shop_name_tv, "field 'shopNameTv'");
    target.shopNameTv = finder.castView(view, R.id.product_list_item_shop_name_tv, "field 'shopNameTv'");
    view = finder.findRequiredView(source, R.id.product_list_item_price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.product_list_item_price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.product_list_item_market_price_tv, "field 'marketPriceTv'");
    target.marketPriceTv = finder.castView(view, R.id.product_list_item_market_price_tv, "field 'marketPriceTv'");
  }

  /**
   * Any bindData call on this holder after unbind would dereference these null fields, so bind has
   * to run again first.
   */
  @Override public void unbind(T target) {
    target.avatarIv = null;
    target.nameTv = null;
    target.shopNameTv = null;
    target.priceTv = null;
    target.marketPriceTv = null;
  }
}
