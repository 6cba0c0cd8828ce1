/*
 * Sends a product comment through ProductCommentApi and hands the reply, on the Android main
 * thread, to an OrderListSubscriber that updates the review view.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.ProductCommentApi;
import com.raldelin.peipei.order.view.OrderReviewView;
import com.raldelin.peipei.presenter2.BasePresenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderListPresenter extends BasePresenter<OrderReviewView> {
    ProductCommentApi service;

    public OrderListPresenter(OrderReviewView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new ProductCommentApi();
    }

    /**
     * All four arguments go to addProductComment unchanged. service is set only in createService,
     * which must run first. The returned Subscription can be used to stop delivery of the reply.
     */
    public Subscription loadList(List<String> productIds, String content, String score, String billId) {
        return service.addProductComment(productIds, content, score, billId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderListSubscriber(this, getView()));
    }
}
