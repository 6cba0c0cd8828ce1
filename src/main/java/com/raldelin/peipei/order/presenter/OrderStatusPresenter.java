package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.OrderStatusApi;
import com.raldelin.peipei.order.view.OrderStatusView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * confirmSend and confirmReceive both take only an order id. Their separate subscribers send the replies to
 * different view methods.
 */
public class OrderStatusPresenter extends BasePresenter<OrderStatusView> {
    OrderStatusApi service;

    public OrderStatusPresenter(OrderStatusView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new OrderStatusApi();
    }

    /**
     * Calls updateSendStatus; SendStatusSubscriber shows the reply on the main thread.
     */
    public Subscription confirmSend(String orderId) {
        return service.updateSendStatus(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendStatusSubscriber(this, getView()));
    }

    /**
     * Calls updateReceiveStatus; ReceiveStatusSubscriber shows the reply on the main thread.
     */
    public Subscription confirmReceive(String orderId) {
        return service.updateReceiveStatus(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiveStatusSubscriber(this, getView()));
    }
}
