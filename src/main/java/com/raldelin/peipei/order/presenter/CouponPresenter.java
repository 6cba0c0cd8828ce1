package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.OrderCloseApi;
import com.raldelin.peipei.order.view.OrderStatusUpdateView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Four calls on OrderCloseApi. The int each one takes is not sent with the request; it is kept in
 * the subscriber and returned to the view on success.
 */
public class CouponPresenter extends BasePresenter<OrderStatusUpdateView> {
    OrderCloseApi service;

    public CouponPresenter(OrderStatusUpdateView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new OrderCloseApi();
    }

    /**
     * Calls service.isSuccess(orderId); couponId only travels with the subscriber.
     */
    public Subscription useCoupon(String orderId, int couponId) {
        return service.isSuccess(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UseCouponSubscriber(this, getView(), couponId));
    }

    /**
     * Calls closeOrder(orderId); couponId only travels with the subscriber.
     */
    public Subscription cancelCoupon(String orderId, int couponId) {
        return service.closeOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelCouponSubscriber(this, getView(), couponId));
    }

    /**
     * Sends billId; couponId only travels with the subscriber.
     */
    public Subscription receiveCoupon(String billId, int couponId) {
        return service.fetchUrl(billId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiveCouponSubscriber(this, getView(), couponId));
    }

    /**
     * Here the int is a list position; it is stored in the subscriber's couponId field.
     */
    public Subscription fetchCoupon(String couponId, int position) {
        return service.fetchText(couponId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FetchCouponSubscriber(this, getView(), position));
    }
}
