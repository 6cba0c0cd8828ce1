/*
 * Presenter for the product detail screen, backed by a ProductApi created in createService(). Each
 * public method starts one request with the given product id. Each moves delivery to the Android
 * main thread, hands the reply to its own callback, and returns the Subscription so the caller can
 * cancel it.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.shop.ProductApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ProductDetailView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProductPresenter extends BasePresenter<ProductDetailView> {

    /**
     * This field is assigned only in createService(), and every request method below dereferences
     * it.
     */
    ProductApi productService;

    public ProductPresenter(ProductDetailView view) {
        super(view);
    }

    @Override
    public void createService() {
        productService = new ProductApi();
    }

    /**
     * 获取商品详情
     */
    public Subscription loadProduct(String productId) {
        // Detail reply goes to ProductLoadCallback.
        return productService.fetchUrl(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductLoadCallback(this));
    }

    /**
     * 评价商品
     */
    public Subscription submitEvaluation(String productId, String star, String content, String orderId) {
        // star, content and orderId are forwarded with productId. The reply goes to
        // IgnoreResultCallback, so the view hears nothing back, including errors.
        return productService.setTelPhoneRecord(productId, star, content, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IgnoreResultCallback(this));
    }

    /**
     * 加入收藏
     */
    public Subscription addToFavorites(String productId) {
        // The reply goes to FavoriteCallback, which reports success through showFavoriteResult.
        return productService.fetchText(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteCallback(this));
    }

    /**
     * 检查商品是否收藏
     */
    public Subscription checkFavorite(String productId) {
        // The reply goes to FavoriteCheckCallback. Its success message is shown through
        // showBuyResult and its failure message through showShareResult.
        return productService.isSuccess(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteCheckCallback(this));
    }

    /**
     * 添加到购物车
     */
    public Subscription addToCart(String productId) {
        // The reply goes to AddToCartCallback, which shows the returned cart data on success.
        return productService.addToCart(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddToCartCallback(this));
    }


}
