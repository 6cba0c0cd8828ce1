/*
 * Sends an analytics event through MobclickAgent when the product-type list pager settles on a
 * page, with one tag for position 0 and another for position 1; other positions and scroll
 * callbacks are ignored.
 */
package com.raldelin.peipei.ui.shop;

import android.support.v4.view.ViewPager;

import com.raldelin.peipei.util.EventTagMapper;
import com.umeng.analytics.MobclickAgent;

class ProductTypeListPageChangeListener implements ViewPager.OnPageChangeListener {

    final ProductTypeListActivity activity;

    ProductTypeListPageChangeListener(ProductTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                MobclickAgent.onEvent(activity, EventTagMapper.map("btn_listchange_product"));
                break;
            case 1:
                MobclickAgent.onEvent(activity, EventTagMapper.map("btn_listchange_shop"));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
