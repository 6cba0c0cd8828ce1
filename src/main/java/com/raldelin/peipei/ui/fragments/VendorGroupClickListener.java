/*
 * Vendor header click handler for the cart's expandable list: outside edit mode it opens the shop
 * detail page for the tapped vendor's id.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;

class VendorGroupClickListener implements ExpandableListView.OnGroupClickListener {

  final ShoppingCarFragment fragment;

  VendorGroupClickListener(ShoppingCarFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public boolean onGroupClick(
          ExpandableListView expandableListView,
          View view,
          int groupPosition,
          long idx) {

    // groupPosition indexes fragment.vendors directly.
    if (!fragment.editMode) {
      ShopDetailActivityV2.start((AbstractBaseActivity) fragment.getActivity(),
              fragment.vendors.get(groupPosition).id);
    }
    // Returning true consumes the click, so a tap never expands or collapses a group, in either
    // mode.
    return true;
  }
}
