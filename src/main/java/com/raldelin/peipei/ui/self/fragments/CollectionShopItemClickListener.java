/*
 * Opens the shop detail screen for a tapped row of the saved-shops list, taking the row's bean
 * from the list's adapter and passing its ID.
 */
package com.raldelin.peipei.ui.self.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.self.CollectionShopBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;

class CollectionShopItemClickListener implements AdapterView.OnItemClickListener {

        private final CollectionShopFragment fragment;

        CollectionShopItemClickListener(CollectionShopFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            CollectionShopBean shop = (CollectionShopBean) adapterView.getAdapter().getItem(position);
            // The hosting activity must be an AbstractBaseActivity; any other activity type makes
            // this cast throw.
            ShopDetailActivityV2.start((AbstractBaseActivity) this.fragment.getActivity(), shop.ID);
        }

    }
