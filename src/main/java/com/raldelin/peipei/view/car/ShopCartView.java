/*
 * Declares per-item cart callbacks taking a ShopCarBean, including its checked state, plus error,
 * delete and checkout error strings.
 */
package com.raldelin.peipei.view.car;

import com.raldelin.peipei.beans.car.ShopCarBean;
import com.raldelin.peipei.view.ErrorView;

public interface ShopCartView extends ErrorView {
    void showCartItem(ShopCarBean item);

    void showCartError(String result);

    void showCartUpdate(ShopCarBean item);

    void showCartItemChecked(ShopCarBean item, boolean checked);

    void showDeleteResult(String result);

    void showCheckoutError(String result);
}
