/*
 * Pull-to-refresh and load-more callbacks for the product list screen; each one only adjusts the
 * activity's page counter and then calls loadProducts.
 */
package com.raldelin.peipei.ui.shop;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

class ShopProductListLoadListener extends
        RefreshListenerAdapter {
    final ShopProductListActivity activity;

    ShopProductListLoadListener(ShopProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        activity.page = 1;
        activity.loadProducts();
    }

    @Override
    public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer) {
        // The counter moves forward before the request, so loadProducts sees the next page number.
        activity.page++;
        activity.loadProducts();
    }
}
