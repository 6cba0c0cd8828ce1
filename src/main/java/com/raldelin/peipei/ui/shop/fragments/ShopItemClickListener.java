/*
 * Opens the shop detail screen for a tapped row of the shop list. It reads the ShopBean at that
 * position from the list's adapter and passes its ID to ShopDetailActivityV2.start.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

    final ShopListFragment fragment;

    ShopItemClickListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopBean shop = (ShopBean) parent.getAdapter().getItem(position);
        // The fragment must be attached to an AbstractBaseActivity when the click arrives;
        // otherwise the cast or the start call fails.
        ShopDetailActivityV2.start((AbstractBaseActivity) fragment.getActivity(), shop.ID);

    }
}
