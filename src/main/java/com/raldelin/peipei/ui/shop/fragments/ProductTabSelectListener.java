/*
 * Handles a sort tab being chosen in the product list. It maps the tab position to the fragment's
 * sortType, logs a matching Umeng analytics event, and reloads from page 1 in the new order.
 * Reselecting the current tab does nothing.
 */
package com.raldelin.peipei.ui.shop.fragments;

import com.raldelin.peipei.util.EventTagMapper;
import com.umeng.analytics.MobclickAgent;
import com.raldelin.peipei.widget.ui.listener.OnTabSelectListener;

class ProductTabSelectListener implements OnTabSelectListener {

    final ProductListFragment fragment;

    ProductTabSelectListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // Positions follow the four tabs built in initLogic; any other position keeps the previous
        // sortType but still reloads.
        switch (position) {
            case 0:
                fragment.sortType = 0;
                MobclickAgent.onEvent(fragment.getActivity(), EventTagMapper.getTag("tag_productlist_default"));
                break;
            case 1:
                fragment.sortType = 1;
                MobclickAgent.onEvent(fragment.getActivity(), EventTagMapper.getTag("tag_productlist_sales"));
                break;
            case 2:
                fragment.sortType = 2;
                MobclickAgent.onEvent(fragment.getActivity(), EventTagMapper.getTag("tag_productlist_price"));
                break;
            case 3:
                fragment.sortType = 3;
                MobclickAgent.onEvent(fragment.getActivity(), EventTagMapper.getTag("tag_productlist_reviews"));
                break;
        }
        // page is reset before loadPage, so showProducts replaces the list instead of appending to
        // the old order.
        fragment.page = 1;
        // Scrolls to the top only when rows exist, so the new order is seen from its first row.
        if (fragment.products != null && fragment.products.size() > 0)
            fragment.mListView.setSelection(0);
        fragment.mListView.setAutoRefreshMode(false);
        fragment.loadPage();
    }

    @Override
    public void onTabReselect(int position) {

    }
}
