/*
 * Assigns the six views of a shop list row (main image, small icon, name, address, remark and
 * rating text) to the holder's fields on bind, and clears all six on unbind.
 */
package com.raldelin.peipei.adapters.self;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class CollectionShopAdapter$CollectionShopAdapterItem$$ViewBinder<T extends CollectionShopAdapter.CollectionShopAdapterItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes bind fail when an id is absent, so the row layout must contain all
    // six ids; castView then types each view to its field.
    view = finder.findRequiredView(source, R.id.collection_shop_list_item_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.collection_shop_list_item_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.collection_shop_list_icon_iv, "field 'iconiv'");
    target.iconiv = finder.castView(view, R.id.collection_shop_list_icon_iv, "field 'iconiv'");
    view = finder.findRequiredView(source, R.id.collection_shop_list_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.collection_shop_list_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.collection_shop_list_address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.collection_shop_list_address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.collection_shop_list_remark_tv, "field 'remarkTv'");
    target.remarkTv = finder.castView(view, R.id.collection_shop_list_remark_tv, "field 'remarkTv'");
    view = finder.findRequiredView(source, R.id.collection_shop_list_rating_text, "field 'ratingTv'");
    target.ratingTv = finder.castView(view, R.id.collection_shop_list_rating_text, "field 'ratingTv'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.iconiv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.remarkTv = null;
    target.ratingTv = null;
  }
}
