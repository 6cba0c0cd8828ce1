/*
 * Loads one order's detail through OrderDetailApi and sends the reply, on the Android main thread,
 * to a DetailSubscriber bound to this presenter and its view.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.OrderDetailApi;
import com.raldelin.peipei.order.view.OrderSubmitView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderDetailPresenter extends BasePresenter<OrderSubmitView> {
    OrderDetailApi service;

    public OrderDetailPresenter(OrderSubmitView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new OrderDetailApi();
    }

    /**
     * service is set only in createService, so that must have run before this call. The returned
     * Subscription lets the caller stop delivery.
     */
    public Subscription loadDetail(String orderId, String orderType) {
        return service.getOrderDetail(orderId, orderType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSubscriber(this, getView()));
    }
}
