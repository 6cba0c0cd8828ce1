package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.OrderStatusApi;
import com.raldelin.peipei.order.view.OrderStatusView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * prepay and confirmPay both take only an order id. Their separate subscribers send the replies to
 * different view methods.
 */
public class PayPresenter extends BasePresenter<OrderStatusView> {
    OrderStatusApi service;

    public PayPresenter(OrderStatusView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new OrderStatusApi();
    }

    /**
     * Calls fetchUrl; PrepaySubscriber shows the reply on the main thread.
     */
    public Subscription prepay(String orderId) {
        return service.fetchUrl(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrepaySubscriber(this, getView()));
    }

    /**
     * Calls fetchText; ConfirmPaySubscriber shows the reply on the main thread.
     */
    public Subscription confirmPay(String orderId) {
        return service.fetchText(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmPaySubscriber(this, getView()));
    }
}
