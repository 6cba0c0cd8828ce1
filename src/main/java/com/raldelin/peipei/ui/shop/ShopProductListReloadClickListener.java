/*
 * Retry button handler that sets the product list screen back to page 1 and requests its products
 * again.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

class ShopProductListReloadClickListener implements
        View.OnClickListener {
    final ShopProductListActivity activity;

    ShopProductListReloadClickListener(ShopProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
        activity.loadProducts();
    }
}
