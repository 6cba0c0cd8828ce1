/*
 * Fetches and submits orders through one shared OrderInfoApi instance. Each call observes on the
 * Android main thread and subscribes a fresh subscriber bound to this presenter: fetches go to
 * OrderSubscriber and submissions to SubmitOrderSubscriber.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.OrderInfoApi;
import com.raldelin.peipei.order.view.OrderDetailView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderPresenter extends BasePresenter<OrderDetailView> {
    OrderInfoApi service;

    public OrderPresenter(OrderDetailView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new OrderInfoApi();
    }

    /**
     * Requests order info for the channel, order id and remark. service must be set by
     * createService beforehand.
     */
    public Subscription fetchOrder(String channel, String orderId, String remark) {
        return service.getOrderInfo(channel, orderId, remark)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSubscriber(this, getView()));
    }

    /**
     * cartData goes to submitOrder as one string, unchanged.
     */
    public Subscription createOrder(String remark, String platform, String channel, String cartData) {
        return service.submitOrder(remark, platform, channel, cartData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitOrderSubscriber(this, getView()));
    }
}
