/*
 * Sends four order actions for one order id through an OrderCloseApi: cancel, close, confirm send
 * and confirm receive. Each action's reply goes on the main thread to its own subscriber, together
 * with the list position the caller gave. Each method returns the Subscription so that the caller
 * can unsubscribe.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.OrderCloseApi;
import com.raldelin.peipei.order.view.OrderStatusUpdateView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderStatusUpdatePresenter extends BasePresenter<OrderStatusUpdateView> {
    /**
     * Set by createService and used by every action method, so createService must have run before
     * any of them is called.
     */
    OrderCloseApi service;

    public OrderStatusUpdatePresenter(OrderStatusUpdateView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new OrderCloseApi();
    }

    /**
     * Calls service.cancelOrder(orderId); position only travels with the subscriber.
     */
    public Subscription cancelOrder(String orderId, int position) {
        // observeOn moves only the delivery of the reply to the main thread; where the request
        // itself runs is left to the observable the service returns.
        return service.cancelOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(this, getView(), position));
    }

    /**
     * Calls closeOrder(orderId); position only travels with the subscriber.
     */
    public Subscription closeOrder(String orderId, int position) {
        return service.closeOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloseOrderSubscriber(this, getView(), position));
    }

    /**
     * Sends orderId; position only travels with the subscriber.
     */
    public Subscription confirmSend(String orderId, int position) {
        return service.updateSendStatus(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmSendSubscriber(this, getView(), position));
    }

    /**
     * Here too the int is the list position, kept in the subscriber.
     */
    public Subscription confirmReceive(String orderId, int position) {
        return service.updateReceiveStatus(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmReceiveSubscriber(this, getView(), position));
    }
}
