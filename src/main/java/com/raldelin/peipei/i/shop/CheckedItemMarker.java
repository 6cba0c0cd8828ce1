/*
 * Walks the four filter lists of a loaded filter reply: categorys, brands, weights and carBrands.
 * For each list whose matching *Check entry is set, it marks the first item with the same id by
 * setting checkStatus to "1". The items are changed in place and the same BaseBean is returned, so
 * the class works as an Rx map step. ProductDetailPresenter runs it on the computation scheduler
 * before the result reaches CategoryCallback on the main thread.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopDetailProductCategoryBean;
import com.raldelin.peipei.beans.shop.ShopDetailProductDropDownBean;
import com.raldelin.peipei.util.StringUtils;

/**
 * 将各筛选项中与已选条件相同的第一项标记为选中.
 */
class CheckedItemMarker implements rx.functions.Func1<BaseBean<ShopDetailProductCategoryBean>, BaseBean<ShopDetailProductCategoryBean>> {

    final ProductDetailPresenter presenter;

    CheckedItemMarker(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseBean<ShopDetailProductCategoryBean> call(BaseBean<ShopDetailProductCategoryBean> result) {
        // A null result passes through unchanged, and the subscriber downstream handles it.
        if (result != null) {
            ShopDetailProductCategoryBean bean = result.data;
            // prefill
            ShopDetailProductDropDownBean picked;
            // Example: categoryCheck.id is "B" and the categorys ids are A, B, B. The second item
            // gets "1", the loop breaks, and the third stays as it was. If no id matches under
            // StringUtils.isEqual, nothing in the list changes.
            if (bean.categoryCheck != null) {
                picked = bean.categoryCheck;
                for (ShopDetailProductDropDownBean item : bean.categorys) {
                    if (StringUtils.isEqual(item.id, picked.id)) {
                        item.checkStatus = "1";
                        break;
                    }
                }
            }
            // The brand, weight and car-brand blocks apply the same first-match rule to their own
            // lists. Each block is independent, so any combination of the four may be marked.
            if (bean.brandCheck != null) {
                picked = bean.brandCheck;
                for (ShopDetailProductDropDownBean item : bean.brands) {
                    if (StringUtils.isEqual(item.id, picked.id)) {
                        item.checkStatus = "1";
                        break;
                    }
                }
            }
            if (bean.weightCheck != null) {
                picked = bean.weightCheck;
                for (ShopDetailProductDropDownBean item : bean.weights) {
                    if (StringUtils.isEqual(item.id, picked.id)) {
                        item.checkStatus = "1";
                        break;
                    }
                }
            }
            if (bean.carBrandCheck != null) {
                picked = bean.carBrandCheck;
                for (ShopDetailProductDropDownBean item : bean.carBrands) {
                    if (StringUtils.isEqual(item.id, picked.id)) {
                        item.checkStatus = "1";
                        break;
                    }
                }
            }
        }
        // The same instance is returned, so the marks set above travel downstream with it.
        return result;
    }
}
