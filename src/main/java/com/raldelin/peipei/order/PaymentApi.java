/*
 * Payment calls for orders. fetchSubmitPreId lists payment ways with a direct GET, and the three
 * provider methods share one chain. getPaymentStatus posts the id; a request mapper on the io
 * scheduler turns the reply into a status map, making a fallback provider request when the reply
 * is not successful. A result mapper on the computation scheduler then turns that map back into a
 * BaseBean. The mappers call back into this instance for addCommonParams, getApiClient and
 * parseBean.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.beans.order.PayWay;
import com.raldelin.peipei.http.HttpMethod;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PaymentApi extends BaseApi {

    /**
     * Unlike the other calls this uses GET through requestListDirect, sends only the newParams
     * map, and yields a list of PayWay.
     */
    public Observable<BaseBean<List<PayWay>>> fetchSubmitPreId() {
        final Map<String, String> params = newParams();
        return requestListDirect(HttpMethod.GET, "http://api.store.example/orderInfo/getStoreAppPayment", params, PayWay.class);
    }

    /**
     * WeChat path. The trade number serves both as the orderId for the status lookup and as
     * out_trade_no in the fallback request.
     */
    public Observable<BaseBean> fetchUrl(final String out_trade_no) {

        final Map<String, String> params = newParams();
        params.put("out_trade_no", out_trade_no);

        // The params map is created per call and handed to the request mapper, which mutates it.
        // The raw BaseBean type is needed because WeChatPayResultMapper returns either
        // OrderSubmitBean or PayWayWeChatBean data.
        return getPaymentStatus(out_trade_no)
                .observeOn(Schedulers.io())
                .map(new WeChatPayRequestMapper(this, params))
                .observeOn(Schedulers.computation())
                .map(new WeChatPayResultMapper(this));
    }

    /**
     * Alipay path, with the same shape as fetchUrl but typed as BaseBean<String>.
     */
    public Observable<BaseBean<String>> fetchText(String out_trade_no) {
        final Map<String, String> params = newParams();
        params.put("out_trade_no", out_trade_no);

        return getPaymentStatus(out_trade_no)
                .observeOn(Schedulers.io())
                .map(new AliPayRequestMapper(this, params))
                .observeOn(Schedulers.computation())
                .map(new AliPayResultMapper(this));
    }

    /**
     * UnionPay path; its fallback request sends orderId rather than out_trade_no.
     */
    public Observable<BaseBean<String>> isSuccess(final String orderId) {
        final Map<String, String> params = newParams();
        params.put("orderId", orderId);

        return getPaymentStatus(orderId)
                .observeOn(Schedulers.io())
                .map(new UnionPayRequestMapper(this, params))
                .observeOn(Schedulers.computation())
                .map(new UnionPayResultMapper(this));
    }

    /**
     * Shared first step of all three chains. A null reply, or one whose isSuccess is false, sends
     * the mapper into its fallback request.
     */
    public Observable<BaseBean<OrderSubmitBean>> getPaymentStatus(String orderId) {
        Map<String, String> params = newParams();
        params.put("orderId", orderId);
        return post("http://api.store.example/orderInfo/getOrderPaymentStatus", params, OrderSubmitBean.class);
    }

}
