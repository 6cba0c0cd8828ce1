/*
 * Handles the retry button that ShopListFragment.showError installs after a first-page failure; it
 * reloads the current page, which is still 1 then.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.View;

class ShopListErrorRetryListener implements View.OnClickListener {

    final ShopListFragment fragment;

    ShopListErrorRetryListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPage();
    }
}
