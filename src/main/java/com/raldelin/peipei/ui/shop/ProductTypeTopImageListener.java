package com.raldelin.peipei.ui.shop;

import com.raldelin.peipei.util.StringUtils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

class ProductTypeTopImageListener implements GridViewWithHeaderAndFooter.e {

    final ProductTypeActivity activity;

    ProductTypeTopImageListener(ProductTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int adPosition) {
        if (activity.selectedType == null || !StringUtils.isNotEmpty(activity.selectedType.TopImgKey)
                || !StringUtils.isNotEmpty(activity.selectedType.TopImgValue))
            return;
        activity.openTarget(activity.selectedType.TopImgKey, activity.selectedType.TopImgValue);
    }

}
