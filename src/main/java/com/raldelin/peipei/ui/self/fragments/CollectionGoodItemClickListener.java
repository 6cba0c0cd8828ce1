/*
 * Opens the product detail screen for a tapped row of the saved-goods list, taking the row's bean
 * from the list's adapter and passing its id.
 */
package com.raldelin.peipei.ui.self.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.self.CollectionGoodBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;

class CollectionGoodItemClickListener implements AdapterView.OnItemClickListener {

        private final CollectionGoodFragment fragment;

        CollectionGoodItemClickListener(CollectionGoodFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            CollectionGoodBean good = (CollectionGoodBean) adapterView.getAdapter().getItem(position);
            // The hosting activity must be an AbstractBaseActivity; any other activity type makes
            // this cast throw.
            ProductDetailActivity.start((AbstractBaseActivity) this.fragment.getActivity(), good.id);
        }

    }
