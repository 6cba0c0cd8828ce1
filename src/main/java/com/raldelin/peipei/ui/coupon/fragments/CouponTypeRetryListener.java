package com.raldelin.peipei.ui.coupon.fragments;

import android.view.View;

class CouponTypeRetryListener implements View.OnClickListener {
    final CouponTypeFragment fragment;

    CouponTypeRetryListener(CouponTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //重试
        fragment.pageIndex = 1;
        // With nothing listed, the loading spinner is shown before reloading.
        if (fragment.coupons.size() <= 0) {
            fragment.mTypeLv.showContent();
        }
        fragment.loadPage();
    }
}
