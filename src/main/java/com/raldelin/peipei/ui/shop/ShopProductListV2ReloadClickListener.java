/*
 * Retry handler for the V2 product screen: it shows the content view again, resets pageNo to 1 and
 * fetches the first page through loadMoreProducts.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

class ShopProductListV2ReloadClickListener implements View.OnClickListener {
    final ShopProductListActivityV2 activity;

    ShopProductListV2ReloadClickListener(ShopProductListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.productListView.showContent();
        activity.pageNo = 1;
        activity.loadMoreProducts();
    }
}
