/*
 * Maps the refresh list's gestures onto DemandDetailActivity's paging. Pulling down restarts at
 * page 1 and reloads the whole demand, while load-more advances page and fetches only quotes.
 */
package com.raldelin.peipei.ui.demand;

import com.raldelin.peipei.widget.UIRefreshListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

// 下拉刷新回调
class DemandDetailRefreshListener implements UIRefreshListView.RefreshListener {
    final DemandDetailActivity activity;

    DemandDetailRefreshListener(DemandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // The whole detail is reloaded rather than just the quotes, so the button state is
        // refreshed too; showDemand then loads page 1.
        activity.page = 1;
        activity.loadDetail();
    }

    @Override
    public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer container) {
        // 加载下一页数据
        activity.page += 1;
        activity.loadQuotes();
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {

    }

    @Override
    public void onPullEnd(PtrFrameLayout frame) {

    }
}
