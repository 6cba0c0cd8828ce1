/*
 * Declares callbacks for a shop category screen that receives the category bean with its category
 * string, sort and filter outcomes, category products flagged as cached or not, and a cart count
 * bean with a result string.
 */
package com.raldelin.peipei.callback;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.beans.shop.ShopDetailProductCategoryBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface ShopCategoryView extends ErrorView{
    void showCategory(ShopDetailProductCategoryBean result, String category);

    void showCategoryError(String error);

    void showSortResult(String sortOrder);

    void showFilterResult(String filter);

    void showCategoryProducts(List<ProductBean> result, boolean isCache);

    void showCategoryCartCount(ShopCarNumBean categoryNumBean, String result);
}
