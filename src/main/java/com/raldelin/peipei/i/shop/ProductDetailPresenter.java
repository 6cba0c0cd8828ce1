/*
 * Presenter for a shop's filtered product screen, backed by a ShopProductSearchApi. It starts
 * three requests: filter options, one page of filtered products, and the cart count. Each returns
 * its Subscription so the caller can cancel it. Replies are moved to the Android main thread
 * before the callbacks touch the view.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.shop.ShopProductSearchApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ShopCategoryView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailPresenter extends BasePresenter<ShopCategoryView> {

    /**
     * This field is assigned only in createService(), and the load methods dereference it.
     */
    ShopProductSearchApi productService;

    public ProductDetailPresenter(ShopCategoryView view) {
        super(view);
    }

    @Override
    public void createService() {
        productService = new ShopProductSearchApi();
    }

    /**
     * 获得品牌// 类型  分类
     */
    public Subscription loadProductCategories(
            String shopId,
            String categoryId,
            String brandId,
            String weightId,
            String carBrandId) {
        // The reply first moves to the computation scheduler so that CheckedItemMarker marks the
        // preselected items off the UI thread. It then moves to the main thread for
        // CategoryCallback. Without the second observeOn, the view calls would run on a
        // computation thread.
        return productService.getShopProductFilters(shopId, categoryId, brandId, weightId, carBrandId)
                .observeOn(Schedulers.computation())
                .map(new CheckedItemMarker(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryCallback(this, getView()));
    }

    /**
     * 加载商品列表
     */
    public Subscription loadFilteredProducts(String shopId, String categoryId,
                                             String brandId, String weightId, String carBrandId,
                                             String shopProsuctSort,
                                             int page) {
        // There is no mapping step here. The seven arguments, including page, go to
        // searchShopProducts unchanged, and the page is handed straight to
        // FilteredProductsCallback on the main thread.
        return productService.searchShopProducts(shopId, categoryId, brandId,
                weightId,
                carBrandId, shopProsuctSort, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilteredProductsCallback(this, getView()));
    }

    /**
     * Cart count for the shop, shown through CartCountCallback2.
     */
    public Subscription loadCartCount(String shopId) {
        return productService.fetchUrl(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartCountCallback2(this));
    }
}
