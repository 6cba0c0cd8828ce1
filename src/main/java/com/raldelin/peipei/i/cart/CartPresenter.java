/*
 * Fetches the cart count from a given URL and delivers it on the Android main thread to a
 * CartNumSubscriber that is bound to this presenter and its view.
 */
package com.raldelin.peipei.i.cart;

import com.raldelin.peipei.api.cart.CartNumApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.shop.ShopCarView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CartPresenter extends BasePresenter<ShopCarView> {
    CartNumApi service;

    public CartPresenter(ShopCarView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new CartNumApi();
    }

    /**
     * service is assigned only in createService, so that must run before this call. The returned
     * Subscription lets the caller cancel the request.
     */
    public Subscription loadCartNum(String submitUrl) {
        return service.fetchUrl(submitUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartNumSubscriber(this, getView()));
    }


}
