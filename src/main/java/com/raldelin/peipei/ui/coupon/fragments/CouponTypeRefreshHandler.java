/*
 * Drives paging for CouponTypeFragment: a pull sets pageIndex back to 1 and reloads, calling
 * showContent first when the list is empty, while load-more raises pageIndex and requests that
 * next page.
 */
package com.raldelin.peipei.ui.coupon.fragments;

import in.srain.cube.views.ptr.PtrFrameLayout;

import com.raldelin.peipei.web.RefreshListenerAdapter;

class CouponTypeRefreshHandler extends RefreshListenerAdapter {

    final CouponTypeFragment fragment;

    CouponTypeRefreshHandler(CouponTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        fragment.pageIndex = 1;
        if (fragment.coupons.size() <= 0) {
            fragment.mTypeLv.showContent();
        }
        fragment.loadPage();
    }

    @Override
    public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer) {
        fragment.pageIndex++;
        fragment.loadPage();
    }
}
