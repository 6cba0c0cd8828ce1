/*
 * Opens the product detail screen for the tapped row of the V2 product list, looked up by its
 * position in the activity's products list.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ProductBean;

class ShopProductV2ItemClickListener implements
        AdapterView.OnItemClickListener {
    final ShopProductListActivityV2 activity;

    ShopProductV2ItemClickListener(ShopProductListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view,
            final int position, final long id) {
        // The position must fall inside products, so the list has to match the rows the adapter
        // shows.
        final ProductBean product = activity.products.get(position);
        ProductDetailActivity.start(activity, product.id);
    }
}
