/*
 * Opens the target set for the selected type's top image when that image is tapped.
 */
package com.raldelin.peipei.ui.shop;

import android.view.View;

import com.raldelin.peipei.util.StringUtils;

class ProductTypeTopImageListener implements View.OnClickListener {

    final ProductTypeActivity activity;

    ProductTypeTopImageListener(ProductTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless a type is selected and both TopImgKey and TopImgValue are non-empty,
        // because openTarget is given the pair.
        if (activity.selectedType == null || !StringUtils.isNotEmpty(activity.selectedType.TopImgKey)
                || !StringUtils.isNotEmpty(activity.selectedType.TopImgValue))
            return;
        activity.openTarget(activity.selectedType.TopImgKey, activity.selectedType.TopImgValue);
    }

}
