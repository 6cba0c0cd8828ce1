/*
 * Opens the product detail screen for a tapped entry in a shop's recommendation list. The tapped
 * position indexes the bean's products list, and that product's id is passed to
 * ProductDetailActivity.start together with the hosting activity.
 */
package com.raldelin.peipei.adapters.shop;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ShopDetailRecommendBean;
import com.raldelin.peipei.beans.shop.ShopDetailRecommendProductBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;

class ShopDetailRecommendItemClickListener implements AdapterView.OnItemClickListener {
    final ShopDetailAdapterV2.ShopDetailAdapterItem item;
    final ShopDetailRecommendBean bean;

    ShopDetailRecommendItemClickListener(ShopDetailAdapterV2.ShopDetailAdapterItem item, ShopDetailRecommendBean bean) {
        this.item = item;
        this.bean = bean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into bean.products, so the list view's rows have to
        // follow that list's order; for example, tapping the third row opens products.get(2).
        ShopDetailRecommendProductBean recommendProductBean = bean.products.get(position);
        ProductDetailActivity.start((AbstractBaseActivity) item.adapter.context, recommendProductBean.id);
    }


}
