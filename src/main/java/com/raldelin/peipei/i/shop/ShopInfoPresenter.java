/*
 * Presenter for a shop's detail screen, backed by a ShopApi created in createService(). Each
 * public method starts one request with the given shopId, moves delivery to the Android main
 * thread and hands the reply to its own subscriber. Each returns the Subscription so the caller
 * can cancel it. Only loadShopStatus passes the view to its subscriber as well.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.shop.ShopApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ShopDetailView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShopInfoPresenter extends BasePresenter<ShopDetailView> {

    /**
     * This field is assigned only in createService(), and each method below dereferences it.
     */
    ShopApi shopService;

    public ShopInfoPresenter(ShopDetailView view) {
        super(view);
    }

    @Override
    public void createService() {
        shopService = new ShopApi();
    }

    /**
     * 根据ID加载商家信息
     */
    public Subscription loadShopInfo(String shopId) {
        // The shop info reply goes to ShopDataSubscriber.
        return shopService.fetchUrl(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopDataSubscriber(this));
    }

    public Subscription loadShopProducts(String shopId, String sort) {
        // sort is forwarded with shopId to setTelPhoneRecord, and the reply goes to
        // NoOpSubscriber.
        return shopService.setTelPhoneRecord(shopId, sort)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoOpSubscriber(this));
    }

    public Subscription loadShopCategories(String shopId) {
        // The reply from fetchText goes to ActionResultSubscriber.
        return shopService.fetchText(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionResultSubscriber(this));
    }

    public Subscription loadShopBrands(String shopId) {
        // The reply from isSuccess goes to ReloadResultSubscriber.
        return shopService.isSuccess(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReloadResultSubscriber(this));
    }

    /**
     * 关注店铺
     */
    public Subscription followShop(String shopId) {
        // Following the shop goes through the service's addToCart call, and the reply is handled
        // by ShopCarNumSubscriber.
        return shopService.addToCart(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopCarNumSubscriber(this));
    }

    public Subscription loadShopStatus(String shopId) {
        // getShopRecommendations feeds RecommendSubscriber, which also receives the current view.
        return shopService.getShopRecommendations(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendSubscriber(this, getView()));
    }


}
