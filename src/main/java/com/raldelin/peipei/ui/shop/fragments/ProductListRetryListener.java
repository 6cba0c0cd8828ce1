/*
 * Handles the retry button that ProductListFragment.showShopError installs after a first-page
 * failure, reloading the current page through loadPage.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

class ProductListRetryListener implements View.OnClickListener {

    final ProductListFragment fragment;

    ProductListRetryListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPage();
    }
}
