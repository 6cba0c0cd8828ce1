package com.raldelin.peipei.order;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.beans.order.PayWay;

import java.util.List;
import java.util.Map;

import rx.a_2;
import rx.schedulers.Schedulers;

public class PaymentApi extends BaseApi {

    public a_2<BaseBean<List<PayWay>>> fetchSubmitPreId() {
        final Map<String, String> params = newParams();
        return getList("http://api.store.example/orderInfo/getStoreAppPayment", params, PayWay.class);
    }

    public a_2<BaseBean> fetchUrl(final String out_trade_no) {

        final Map<String, String> params = newParams();
        params.put("out_trade_no", out_trade_no);

        return getPaymentStatus(out_trade_no)
                .a(Schedulers.io())
                .c(new WeChatPayRequestMapper(this, params))
                .a(Schedulers.computation())
                .c(new WeChatPayResultMapper(this));
    }

    public a_2<BaseBean<String>> fetchText(String out_trade_no) {
        final Map<String, String> params = newParams();
        params.put("out_trade_no", out_trade_no);

        return getPaymentStatus(out_trade_no)
                .a(Schedulers.io())
                .c(new AliPayRequestMapper(this, params))
                .a(Schedulers.computation())
                .c(new AliPayResultMapper(this));
    }

    public a_2<BaseBean<String>> isSuccess(final String orderId) {
        final Map<String, String> params = newParams();
        params.put("orderId", orderId);

        return getPaymentStatus(orderId)
                .a(Schedulers.io())
                .c(new UnionPayRequestMapper(this, params))
                .a(Schedulers.computation())
                .c(new UnionPayResultMapper(this));
    }

    public a_2<BaseBean<OrderSubmitBean>> getPaymentStatus(String orderId) {
        Map<String, String> params = newParams();
        params.put("orderId", orderId);
        return post("http://api.store.example/orderInfo/getOrderPaymentStatus", params, OrderSubmitBean.class);
    }

}
