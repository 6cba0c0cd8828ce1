/*
 * Pull-to-refresh handler for CouponListActivity: each pull reloads the whole coupon list with the
 * same data type through loadCoupons.
 */
package com.raldelin.peipei.ui.coupon;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

/**
 * @描述:优惠券列表下拉刷新
 */

class CouponListRefreshHandler extends RefreshListenerAdapter {
    final CouponListActivity activity;


    CouponListRefreshHandler(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        activity.loadCoupons();
    }
}
