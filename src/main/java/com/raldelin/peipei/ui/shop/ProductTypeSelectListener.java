/*
 * Forwards a tap on the second-level type list to the activity, looking up the type by position in
 * activity.secondLevelTypes, which must line up with the adapter's rows.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.shop.ProductTypeBean;

class ProductTypeSelectListener implements AdapterView.OnItemClickListener {

    final ProductTypeActivity activity;

    ProductTypeSelectListener(ProductTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductTypeBean data = activity.secondLevelTypes.get(position);
        activity.onTypeClicked(data);
    }

}
