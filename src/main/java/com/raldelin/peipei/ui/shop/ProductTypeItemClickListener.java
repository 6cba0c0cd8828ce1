/*
 * Handles a tap on the first-level product type list: it marks the row selected, records its type,
 * redraws the list and asks the activity to load that row's second level.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;
import android.widget.AdapterView;

class ProductTypeItemClickListener implements AdapterView.OnItemClickListener {

    final ProductTypeActivity activity;

    ProductTypeItemClickListener(ProductTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        activity.firstLevelAdapter.setSelectedPosition(position);
        activity.selectedType = activity.firstLevelTypes.get(position);
        activity.firstLevelAdapter.notifyDataSetChanged();
        activity.loadSecondLevel(position);
    }

}
