/*
 * Click handler for a recommended product on the detail screen: on click it passes the bean's id
 * to ShopDetailActivityV2.loadRecommend, reaching the activity through the item's adapter.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import com.raldelin.peipei.beans.shop.ShopDetailRecommendProductBean;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;

class RecommendProductClickListener implements View.OnClickListener {
    final ShopDetailRecommendProductAdapterV2.RecommendAdapterItem item;
    final ShopDetailRecommendProductBean bean;

    RecommendProductClickListener(ShopDetailRecommendProductAdapterV2.RecommendAdapterItem recommendAdapterItem, ShopDetailRecommendProductBean bean) {
        this.item = recommendAdapterItem;
        this.bean = bean;
    }

    /**
     * The cast needs the adapter's context to be a ShopDetailActivityV2. Otherwise the click
     * throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((ShopDetailActivityV2) item.adapter.context).loadRecommend(bean.id);
    }
}
