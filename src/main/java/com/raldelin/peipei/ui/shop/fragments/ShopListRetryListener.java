/*
 * Handles the retry button that ShopListFragment.showLoadMoreError installs after a first-page
 * failure, reloading the current page through loadPage.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

class ShopListRetryListener implements View.OnClickListener {

    final ShopListFragment fragment;

    ShopListRetryListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPage();
    }
}
