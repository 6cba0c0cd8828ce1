/*
 * Declares callbacks for a listing screen that receives shop lists and product lists, each flagged
 * when served from cache, plus separate load-more and shop error strings.
 */
package com.raldelin.peipei.callback;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface ShopListView extends ErrorView {
    void showShopList(List<ShopBean> shopBeanList, boolean isCache);

    void showLoadMoreError(String error);

    void showProducts(List<ProductBean> productBeanList, boolean isCache);

    void showShopError(String error);
}
