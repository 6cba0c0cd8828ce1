/*
 * Starts the payment requests for an order and passes each reply, sometimes through mapping steps,
 * to a subscriber that updates the PayView. Each request method calls PaymentApi, moves delivery
 * to the Android main thread and returns the Subscription so the caller can unsubscribe. The
 * Alipay chain pays on an io thread and parses on a computation thread, and payWithUrl parses on a
 * computation thread; the other chains deliver replies unchanged.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.order.PaymentApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.order.view.PayView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPayPresenter extends BasePresenter<PayView> {

    /**
     * Null until createService runs, so every request method needs that call first.
     */
    PaymentApi payApi;

    public OrderPayPresenter(PayView view) {
        super(view);
    }

    @Override
    public void createService() {
        payApi = new PaymentApi();
    }

    public Subscription loadPayWays() {
        return payApi.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayWaysSubscriber(this, getView()));
    }

    public Subscription payWithWeChat(String table) {
        return payApi.fetchUrl(table)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatPaySubscriber(this, getView()));
    }

    public Subscription payWithAliPay(String table) {
        // AliPayMapper runs on the io scheduler because PayTask.pay blocks; OrderSubmitMapper then
        // parses on the computation scheduler before delivery to the main thread.
        return payApi.fetchText(table)
                .observeOn(Schedulers.io())
                .map(new AliPayMapper(this))
                .observeOn(Schedulers.computation())
                .map(new OrderSubmitMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AliPaySubscriber(this, getView()));
    }

    public Subscription payWithUrl(String companyId) {
        // OrderDateMapper parses type 1000 data into an OrderSubmitBean. Other results, failed ones
        // included, reach PayUrlSubscriber unchanged.
        return payApi.isSuccess(companyId)
                .observeOn(Schedulers.computation())
                .map(new OrderDateMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayUrlSubscriber(this, getView()));
    }

    public Subscription submitOrder(String table, boolean setResult) {
        return payApi.getPaymentStatus(table)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSubmitSubscriber(this, getView(), setResult));
    }

}
