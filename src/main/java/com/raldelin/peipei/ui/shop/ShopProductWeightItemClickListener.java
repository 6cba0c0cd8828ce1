/*
 * Applies a choice from the product list's weight drop-down: stores the chosen id and name,
 * updates the tab title, closes the menu and reloads the filter options.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ShopDetailProductDropDownBean;

class ShopProductWeightItemClickListener implements AdapterView.OnItemClickListener {

    final ShopProductListActivityV2 activity;

    ShopProductWeightItemClickListener(ShopProductListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopDetailProductDropDownBean data = activity.weights.get(position);
        activity.weightId = data.id;
        activity.weightName = data.name;
        activity.weightAdapter.notifyDataSetChanged();
        // Row 0 restores the default weight tab title instead of showing its own name.
        activity.dropMenu.setTabText(position == 0 ? activity.dropMenuTitles[2] : data.name);
        activity.dropMenu.closeMenu();
        activity.productListView.setAutoRefreshMode(false);
        // pageNo is reset before loadProducts so that the next product request starts a fresh
        // list.
        activity.pageNo = 1;
        activity.loadProducts();
    }

}
