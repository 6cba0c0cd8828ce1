/*
 * Connects the image and text views of a second-level category item to MyAdapterItem by resource
 * id. A missing view makes bind fail with the named field. unbind sets both fields back to null so
 * the holder releases the item's views.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

public class ProductTypeSecondAdapter$MyAdapterItem$$ViewBinder<T extends ProductTypeSecondAdapter.MyAdapterItem> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_type_second_item_iv, "field 'itemIv'");
    target.itemIv = finder.castView(view, R.id.product_type_second_item_iv, "field 'itemIv'");
    view = finder.findRequiredView(source, R.id.product_type_second_item_tv, "field 'itemTv'");
    target.itemTv = finder.castView(view, R.id.product_type_second_item_tv, "field 'itemTv'");
  }

  @Override public void unbind(T target) {
    target.itemIv = null;
    target.itemTv = null;
  }
}
