/*
 * Connects a coupon list view to a CouponCartApi request. createService builds the api, and
 * loadCoupons fetches a link and passes the result, on the Android main thread, to a
 * CouponListSubscriber.
 */
package com.raldelin.peipei.presenter.coupon;

import com.raldelin.peipei.coupon.CouponCartApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.coupon.CouponListView;

import rx.Subscription;

public class CouponListPresenter extends BasePresenter<CouponListView> {

    /**
     * Set by createService and used by loadCoupons, so createService must run before any load.
     */
    CouponCartApi api;

    public CouponListPresenter(CouponListView couponListView) {
        super(couponListView);
    }

    @Override
    public void createService() {
        api = new CouponCartApi();
    }

    /**
     * Returns the Subscription so the caller can cancel the request when the view goes away.
     */
    public Subscription loadCoupons(String link){
        return api.fetchUrl(link)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CouponListSubscriber(this, getView()));
    }
}
