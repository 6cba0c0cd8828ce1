/*
 * Pull-to-refresh and load-more callbacks for the V2 product screen; each one sets its pageNo
 * counter and then calls loadMoreProducts.
 */
package com.raldelin.peipei.ui.shop;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

class ShopProductListV2LoadListener extends
        RefreshListenerAdapter {
    final ShopProductListActivityV2 activity;

    ShopProductListV2LoadListener(ShopProductListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // When nothing has been loaded yet, the content view is switched back on before the first
        // page is fetched.
        if (activity.products.isEmpty()) {
            activity.productListView.showContent();
        }
        activity.pageNo = 1;
        activity.loadMoreProducts();
    }

    @Override
    public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer) {
        activity.pageNo++;
        activity.loadMoreProducts();
    }
}
