/*
 * Declares callbacks for a shop detail screen covering the shop bean, a cart count bean with a
 * result string, recommendations, and the string results of follow, collect, contact and share
 * actions.
 */
package com.raldelin.peipei.callback;

import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.beans.shop.ShopDetailRecommendBean;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface ShopDetailView extends ErrorView{
    void showShop(ShopBean shopBean);

    void showShopCartCount(ShopCarNumBean shopCarNumBean, String result);

    void showRecommends(List<ShopDetailRecommendBean> recommendBeanList);

    void showFollowResult(String result);

    void showCollectResult(String result);

    void showContactResult(String result);

    void showShopShareResult(String result);

    void showShopError(String result);

    /**
     * showEmptyState and refreshShop take no arguments, so the implementer must already hold
     * whatever state they need.
     */
    void showEmptyState();

    void refreshShop();
}
