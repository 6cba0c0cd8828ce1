/*
 * Searches the order list through OrderListApi by channel, keyword and page, and delivers each
 * page on the Android main thread to an OrderSearchSubscriber.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.OrderListApi;
import com.raldelin.peipei.order.view.OrderListView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderSearchPresenter extends BasePresenter<OrderListView> {
    OrderListApi service;

    public OrderSearchPresenter(OrderListView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new OrderListApi();
    }

    /**
     * Each call requests one page. Callers move through the results by passing the next page
     * number themselves.
     */
    public Subscription searchOrders(String channel, String keyword, int page) {
        return service.getOrderList(channel, keyword, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSearchSubscriber(this, getView()));
    }
}
