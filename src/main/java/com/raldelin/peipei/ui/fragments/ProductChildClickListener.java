/*
 * Product row click handler for the cart's expandable list: outside edit mode it opens the detail
 * page of the tapped product; in edit mode the tap opens nothing.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;

class ProductChildClickListener implements ExpandableListView.OnChildClickListener {

  final ShoppingCarFragment fragment;

  ProductChildClickListener(ShoppingCarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onChildClick(ExpandableListView expandableListView,
                              View view,
                              int groupPosition,
                              int childPosition,
                              long idx) {

    // groupPosition and childPosition index straight into fragment.vendors and its products, so
    // the list must show them in that same order.
    if (!fragment.editMode) {
      ProductDetailActivity.start((AbstractBaseActivity) fragment.getActivity(),
              fragment.vendors.get(groupPosition).products.get(childPosition).objId);
    }
    // Returning true marks the click as handled in both modes.
    return true;
  }
}
