/*
 * Handles a tap in the car-type list of the V2 product screen by applying the chosen entry's id
 * and name as a filter and fetching products again from the first page.
 */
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
        int checkedPosition = activity.carTypeAdapter.getSelectedPosition();
        // Tapping the row that is already selected does nothing, so the same filter is not
        // requested twice.
        if (checkedPosition != position) {
            activity.carTypeAdapter.setSelectedPosition(position);
            ShopDetailProductDropDownBean bean = activity.carBrands.get(position);
            activity.carBrandId = bean.id;
            activity.carBrandName = bean.name;
            activity.carTypeAdapter.notifyDataSetChanged();
            activity.productListView.showContent();
            // pageNo goes back to 1 before the fetch, so the load starts from the first page of
            // the new filter.
            activity.pageNo = 1;
            activity.loadMoreProducts();
        }
    }
}
