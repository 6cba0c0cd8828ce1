/*
 * Opens the product detail screen for the tapped row of the product list screen, passing that
 * product's id.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ProductBean;

class ShopProductItemClickListener implements
        AdapterView.OnItemClickListener {
    final ShopProductListActivity activity;

    ShopProductItemClickListener(ShopProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view,
            final int position, final long id) {
        // The position indexes productList directly, so the adapter's rows must line up one-to-one
        // with that list.
        final ProductBean product = activity.productList.get(position);
        ProductDetailActivity.start(activity, product.id);
    }
}
