/*
 * Declares callbacks for a cart list screen: products with a cache flag, a badge count bean paired
 * with a result string, and separate error strings for updating and for loading the cart.
 */
package com.raldelin.peipei.callback;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface ShopCartListView extends ErrorView{
    void showCartProducts(List<ProductBean> productBeanList, boolean isCache);

    void showCartBadge(ShopCarNumBean shopCarNumBean, String result);

    void showCartUpdateError(String error);

    void showCartError(String error);
}
