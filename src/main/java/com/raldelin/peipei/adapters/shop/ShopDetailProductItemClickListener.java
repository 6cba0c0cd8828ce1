/*
 * Handles a tap on a product entry by passing that product's id to loadProductsByText on the
 * ShopProductListActivityV2 that hosts the item's adapter.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.ui.shop.ShopProductListActivityV2;

class ShopDetailProductItemClickListener implements View.OnClickListener {
    final ShopDetailProductAdapterV2.ShopDetailProductAdapterItem item;
    final ProductBean bean;

    ShopDetailProductItemClickListener(ShopDetailProductAdapterV2.ShopDetailProductAdapterItem item, ProductBean bean) {
        this.item = item;
        this.bean = bean;
    }

    /**
     * The context reached through item.adapter must be a ShopProductListActivityV2, or the cast
     * throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((ShopProductListActivityV2) item.adapter.context).loadProductsByText(bean.id);
    }
}
