/*
 * Requests one page of a user's coupons through CouponListApi. The reply goes, on the Android main
 * thread, to a CouponPageSubscriber that updates the exchange view. createService must run before
 * loadCouponPage because it creates the api.
 */
package com.raldelin.peipei.presenter.coupon;

import com.raldelin.peipei.coupon.CouponListApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.coupon.CouponExchangeView;

import rx.Subscription;

public class CouponPagePresenter extends BasePresenter<CouponExchangeView> {

    CouponListApi api;

    public CouponPagePresenter(CouponExchangeView couponExchangeView) {
        super(couponExchangeView);
    }

    @Override
    public void createService() {
        api = new CouponListApi();
    }

    /**
     * userId and page go straight to the api; the returned Subscription lets the caller cancel the
     * request.
     */
    public Subscription loadCouponPage(String userId, int page){
        return api.getCoupons(userId, page)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CouponPageSubscriber(this, getView()));
    }
}
