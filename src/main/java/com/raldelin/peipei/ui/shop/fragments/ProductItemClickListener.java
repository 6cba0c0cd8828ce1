/*
 * Opens the product detail screen for a tapped row of the product list. It reads the ProductBean
 * at the clicked position from the list's own adapter and passes its id to
 * ProductDetailActivity.start.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final ProductListFragment fragment;

    ProductItemClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductBean product = (ProductBean) parent.getAdapter().getItem(position);
        // The cast requires the fragment to be attached to an AbstractBaseActivity; getActivity()
        // returns null once the fragment is detached.
        ProductDetailActivity.start((AbstractBaseActivity)fragment.getActivity(), product.id);
    }
}
