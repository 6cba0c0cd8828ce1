/*
 * Click handler for a product list row: on click it asks the owning ShopProductListActivity to
 * reload, using the clicked bean's id as the category.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.ui.shop.ShopProductListActivity;

class ProductClickListener implements View.OnClickListener {
    final ShopProductAdapter.ProductAdapterItem item;
    final ProductBean bean;

    ProductClickListener(ShopProductAdapter.ProductAdapterItem item, ProductBean bean) {
        this.item = item;
        this.bean = bean;
    }

    /**
     * The cast needs the adapter's mContext to be a ShopProductListActivity. Any other context
     * type throws ClassCastException on click.
     */
    @Override
    public void onClick(View v) {
        ((ShopProductListActivity) item.adapter.mContext).reloadWithCategory(bean.id);
    }
}
