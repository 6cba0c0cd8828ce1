/*
 * Runs two searches through a ProductSearchApi created in createService(): products and shops.
 * Both take the same four criteria. Each delivers its reply on the Android main thread to its own
 * callback and returns the Subscription for cancellation.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.shop.ProductSearchApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ShopListView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShopListPresenter extends BasePresenter<ShopListView> {

    ProductSearchApi shopService;

    public ShopListPresenter(ShopListView view) {
        super(view);
    }

    @Override
    public void createService() {
        shopService = new ProductSearchApi();
    }

    /**
     * 加载产品列表, 从商品搜索接口得到.
     */
    public Subscription loadProductList(int nearBy, String carBrandQuery, int productEnough, String sort) {
        // nearBy, carBrandQuery, productEnough and sort are forwarded unchanged. The product page
        // goes to ProductListCallback2.
        return shopService.searchProducts(nearBy, carBrandQuery, productEnough, sort)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductListCallback2(this));
    }

    /**
     * 加载商家列表.
     */
    public Subscription loadShopList(int nearBy, String carBrandQuery, int productEnough, String sort) {
        // The same four criteria go to searchShops instead, and the page goes to ShopListCallback.
        return shopService.searchShops(nearBy, carBrandQuery, productEnough, sort)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopListCallback(this));
    }
}
