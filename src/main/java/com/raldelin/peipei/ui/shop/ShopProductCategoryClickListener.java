/*
 * Handles a tap in the category drop-down of the V2 product screen. It copies the chosen entry's
 * id and name into the activity, redraws the list and relabels the tab, then closes the menu and
 * reloads products for that category.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ShopDetailProductDropDownBean;

class ShopProductCategoryClickListener implements
        AdapterView.OnItemClickListener {
    final ShopProductListActivityV2 activity;

    ShopProductCategoryClickListener(ShopProductListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ShopDetailProductDropDownBean bean = activity.categories.get(position);
        activity.categoryId = bean.id;
        activity.categoryName = bean.name;
        activity.categoryAdapter.notifyDataSetChanged();
        // Row 0 puts back the first default tab title instead of the entry's name.
        activity.dropMenu.setTabText(
                position == 0 ? activity.dropMenuTitles[0] : bean.name);
        activity.dropMenu.closeMenu();
        activity.loadProducts();
    }
}
