/*
 * Declares the callbacks a product detail screen implements to receive the product bean, its cart
 * count bean with a result string, and the string results of favorite, cart, buy, share and spec
 * actions.
 */
package com.raldelin.peipei.callback;

import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.view.ErrorView;

public interface ProductDetailView extends ErrorView {
    void showProduct(ProductBean productBean);

    void showCartCount(ShopCarNumBean shopCarNumBean, String result);

    void showFavoriteResult(String result);

    void showCartResult(String result);

    void showBuyResult(String result);

    void showShareResult(String result);

    void showSpecResult(String result);

    void showProductError(String result);
}
