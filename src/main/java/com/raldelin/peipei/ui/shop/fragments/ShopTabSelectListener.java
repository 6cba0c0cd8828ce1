/*
 * Handles a sort tab being chosen in the shop list. It maps the position to sortType 0 to 2, logs
 * a matching Umeng analytics event, and reloads from page 1 so the new order replaces the old
 * rows. Reselecting the current tab does nothing.
 */
package com.raldelin.peipei.ui.shop.fragments;

import com.raldelin.peipei.util.EventTagMapper;
import com.umeng.analytics.MobclickAgent;
import com.raldelin.peipei.widget.ui.listener.OnTabSelectListener;

class ShopTabSelectListener implements OnTabSelectListener {

    final ShopListFragment fragment;

    ShopTabSelectListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // Matches the three tabs built in initLogic; any other position keeps the previous
        // sortType but still reloads.
        switch (position) {
            case 0:
                fragment.sortType = 0;
                MobclickAgent.onEvent(fragment.getActivity(), EventTagMapper.getTag("tag_shoplist_default"));
                break;
            case 1:
                fragment.sortType = 1;
                MobclickAgent.onEvent(fragment.getActivity(), EventTagMapper.getTag("tag_shoplist_sales"));
                break;
            case 2:
                fragment.sortType = 2;
                MobclickAgent.onEvent(fragment.getActivity(), EventTagMapper.getTag("tab_shoplist_reviews"));
                break;
        }
        // page must be 1 before loadPage so that showShopList clears the list instead of
        // appending.
        fragment.page = 1;
        // Jumps to the top only when there are rows to scroll.
        if (fragment.shops != null && fragment.shops.size() > 0)
            fragment.mListView.setSelection(0);
        fragment.mListView.setAutoRefreshMode(false);
        fragment.loadPage();
    }

    @Override
    public void onTabReselect(int position) {

    }
}
