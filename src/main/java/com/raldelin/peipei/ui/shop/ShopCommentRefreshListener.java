/*
 * Drives paging for the shop comment list: pull-to-refresh resets the activity's page to 1,
 * load-more advances it by one, and both then reload comments for that page.
 */
package com.raldelin.peipei.ui.shop;

import com.raldelin.peipei.web.RefreshListenerAdapter;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ShopCommentRefreshListener extends RefreshListenerAdapter {

    final ShopCommentListActivity activity;

    ShopCommentRefreshListener(ShopCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        activity.page = 1;
        activity.loadComments();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        activity.page++;
        activity.loadComments();
    }

}
