/*
 * Pull-to-refresh and load-more callback that drives the account screen's paging through its
 * shared pageIndex field before asking it to load.
 */
package com.raldelin.peipei.ui.account;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

class AccountRefreshListener extends RefreshListenerAdapter {
    final AccountActivity activity;

    AccountRefreshListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Refresh always restarts from page 1, whatever page was loaded last.
        activity.pageIndex = 1;
        activity.loadAccountPage();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Load more advances the index before loading, e.g. from 3 to 4, so loadAccountPage must
        // read pageIndex after this increment.
        activity.pageIndex++;
        activity.loadAccountPage();
    }
}
