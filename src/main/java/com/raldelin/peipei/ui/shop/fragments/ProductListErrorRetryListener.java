/*
 * Handles the retry button that ProductListFragment.showError installs after a first-page failure;
 * it reloads the fragment's current page, which is still 1 at that point.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

class ProductListErrorRetryListener implements View.OnClickListener {

    final ProductListFragment fragment;

    ProductListErrorRetryListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPage();
    }
}
