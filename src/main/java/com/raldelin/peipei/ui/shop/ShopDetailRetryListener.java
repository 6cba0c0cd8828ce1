/*
 * Retry click on shop detail: shows the loading state, then reloads the shop info and binds that
 * request to the activity.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

class ShopDetailRetryListener implements View.OnClickListener {

    final ShopDetailActivity activity;

    ShopDetailRetryListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.bindSubscription(activity.presenter.loadShopInfo(activity.shopId));
    }

}
