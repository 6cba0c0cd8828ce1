/*
 * Assigns the image, name and price views of a goods list row to the holder's fields on bind, and
 * nulls them on unbind.
 */
package com.raldelin.peipei.adapters.self;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class CollectionGoodAdapter$CollectionGoodAdapterItem$$ViewBinder<T extends CollectionGoodAdapter.CollectionGoodAdapterItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids makes bind fail; castView
    // types each found view to its field.
    view = finder.findRequiredView(source, R.id.collection_good_list_item_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.collection_good_list_item_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.collection_good_list_item_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.collection_good_list_item_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.collection_good_list_item_price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.collection_good_list_item_price_tv, "field 'priceTv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.nameTv = null;
    target.priceTv = null;
  }
}
