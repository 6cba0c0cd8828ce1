/*
 * Contract for showing the shopping-cart count bean, or an error keyed by id.
 */
package com.raldelin.peipei.view.shop;

import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.view.ErrorView;

public interface ShopCarView extends ErrorView {

    void showShopCarNum(ShopCarNumBean shopCarNumBean);
    void showShopCarError(String id);

}
