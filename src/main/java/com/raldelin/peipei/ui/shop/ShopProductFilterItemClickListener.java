package com.raldelin.peipei.ui.shop;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ShopDetailProductDropDownBean;

class ShopProductFilterItemClickListener implements
        AdapterView.OnItemClickListener {
    final ShopProductListActivityV2 activity;

    ShopProductFilterItemClickListener(ShopProductListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        int checkedPosition = activity.carTypeAdapter.getCheckedPosition();
        if (checkedPosition != position) {
            activity.carTypeAdapter.setCheckedPosition(position);
            ShopDetailProductDropDownBean bean = activity.carBrands.get(position);
            activity.carBrandId = bean.id;
            activity.carBrandName = bean.name;
            activity.carTypeAdapter.notifyDataSetChanged();
            activity.productListView.showLoadingView();
            activity.pageNo = 1;
            activity.loadMoreProducts();
        }
    }
}
