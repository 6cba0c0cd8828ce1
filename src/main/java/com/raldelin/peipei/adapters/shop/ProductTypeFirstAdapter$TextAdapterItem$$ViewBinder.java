/*
 * Connects the three views of a first-level category row to a TextAdapterItem by resource id, and
 * clears the references in unbind. Each view is required, so a layout missing one of these ids
 * fails in bind with the named field.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseTextView;

public class ProductTypeFirstAdapter$TextAdapterItem$$ViewBinder<T extends ProductTypeFirstAdapter.TextAdapterItem> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_type_first_item_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.product_type_first_item_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.product_type_first_root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.product_type_first_root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.product_type_first_item_right_divider_v, "field 'rightLineView'");
    // The divider field is a plain View, so no cast is needed.
    target.rightLineView = view;
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.rootLayout = null;
    target.rightLineView = null;
  }
}
