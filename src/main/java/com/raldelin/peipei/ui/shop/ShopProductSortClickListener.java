/*
 * Handles a tap in the second drop-down of the V2 product screen. It stores the chosen entry's id
 * and name as the brand, redraws that list and labels the second tab, then closes the menu and
 * reloads products.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ShopDetailProductDropDownBean;

class ShopProductSortClickListener implements AdapterView.OnItemClickListener {
    final ShopProductListActivityV2 activity;

    ShopProductSortClickListener(ShopProductListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ShopDetailProductDropDownBean bean = activity.brands.get(position);
        activity.brandId = bean.id;
        activity.brandName = bean.name;
        activity.brandAdapter.notifyDataSetChanged();
        // Row 0 puts back the second default tab title.
        activity.dropMenu.setTabText(
                position == 0 ? activity.dropMenuTitles[1] : bean.name);
        activity.dropMenu.closeMenu();
        activity.loadProducts();
    }
}
