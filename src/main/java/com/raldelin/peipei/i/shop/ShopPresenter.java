/*
 * Presenter for a shop's product list, backed by a ShopProductApi created in createService(). It
 * loads one page of the shop's products and the cart count. Each call delivers on the Android main
 * thread to its own callback and returns the Subscription.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.shop.ShopProductApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ShopCartListView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShopPresenter extends BasePresenter<ShopCartListView> {

    ShopProductApi productService;

    public ShopPresenter(ShopCartListView view) {
        super(view);
    }

    @Override
    public void createService() {
        productService = new ShopProductApi();
    }

    /**
     * 加载商品列表
     */
    public Subscription loadProductList(String shopId, int page) {
        // shopId and page are forwarded unchanged. ProductListCallback is bound to this presenter
        // as its enclosing instance.
        return productService.getShopProducts(shopId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductListCallback(this));
    }

    /**
     * 加载购物车上条数
     */
    public Subscription loadCartCount(String shopId) {
        // The count reply goes to CartCountCallback, which shows it through showCartBadge.
        return productService.fetchUrl(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartCountCallback(this));
    }
}
