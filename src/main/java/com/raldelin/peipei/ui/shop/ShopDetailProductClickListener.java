/*
 * When the product entry is clicked, opens the product list for the shop shown in the detail
 * activity.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

class ShopDetailProductClickListener implements View.OnClickListener {

    final ShopDetailActivity activity;

    ShopDetailProductClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShopProductListActivity.start(activity, activity.shopId);
    }
}
