/*
 * Moves the product detail pager when a tab is picked, but only once the product is loaded and the
 * field that page is built from is non-empty; reselecting a tab does nothing.
 */
package com.raldelin.peipei.ui.shop;

import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.ui.listener.OnTabSelectListener;

class ProductDetailTabSelectListener implements OnTabSelectListener {

    final ProductDetailActivity activity;

    ProductDetailTabSelectListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Each check mirrors the field ProductDetailPagerAdapter builds that page from, so a tab
        // with an empty URL or id leaves the pager where it is; otherwise it scrolls smoothly.
        switch (position) {
            case 0:
                if (activity.product != null && StringUtils.isNotEmpty(activity.product.introductionUrl)) activity.behindContentLayout.setCurrentItem(0, true);
                break;
            case 1:
                if (activity.product != null && StringUtils.isNotEmpty(activity.product.serviceUrl)) activity.behindContentLayout.setCurrentItem(1, true);
                break;
            case 2:
                if (activity.product != null && StringUtils.isNotEmpty(activity.product.id)) activity.behindContentLayout.setCurrentItem(2, true);
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

}
