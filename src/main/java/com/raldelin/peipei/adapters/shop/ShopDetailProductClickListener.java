/*
 * Handles a tap on a product in the shop detail list by asking the hosting ShopDetailActivity to
 * load the product list for that product's id.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.ui.shop.ShopDetailActivity;

class ShopDetailProductClickListener implements View.OnClickListener {
    final ProductBean bean;
    final ShopDetailAdapter adapter;

    ShopDetailProductClickListener(ShopDetailAdapter adapter, ProductBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * adapter.context must be a ShopDetailActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        /**
         * 商品点击事件
         */
        ((ShopDetailActivity)adapter.context).loadProductList(bean.id);
    }
}
