/*
 * First stage of the Alipay chain built in PaymentApi.fetchText. It turns the order payment-status
 * reply into a plain map with status, message and result keys. A successful reply keeps its order
 * data as JSON. Any other reply leads to a second, blocking request to the Alipay return endpoint,
 * and the raw response text is stored.
 */
package com.raldelin.peipei.order;

import com.google.gson.GsonBuilder;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func1;

/**
 * 支付宝，处理请求
 */
class AliPayRequestMapper implements Func1<BaseBean<OrderSubmitBean>, Map<String, String>> {
    /**
     * Per-call map built by PaymentApi that holds out_trade_no; addCommonParams extends it in
     * place before the fallback request.
     */
    final Map params;

    final PaymentApi paymentApi;

    AliPayRequestMapper(PaymentApi paymentApi, Map params) {
        this.paymentApi = paymentApi;
        this.params = params;
    }

    @Override
    public Map<String, String> call(BaseBean<OrderSubmitBean> orderSubmitBeanBaseBean) {

        Map<String, String> map = new HashMap<String, String>();

        // Status "1" tells AliPayResultMapper the order is paid. If data is null no result key is
        // written, so the result read there is null.
        if (orderSubmitBeanBaseBean != null && orderSubmitBeanBaseBean.isSuccess()) {
            map.put("status", "1");
            map.put("message", orderSubmitBeanBaseBean.message);

            if (orderSubmitBeanBaseBean.data != null) {
                map.put("result",
                        new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                                .create()
                                .toJson(orderSubmitBeanBaseBean.data));
            }


        } else {

            // Runs on the io scheduler chosen in fetchText, so this synchronous post happens off
            // the computation scheduler. Status "0" tells the next mapper to parse result as a
            // reply body.
            paymentApi.addCommonParams(params);
            String result = paymentApi.getApiClient().post("http://api.store.example/api/payment/AlipayApp/return_url", params);
            map.put("status", "0");
            map.put("result", result);

        }

        return map;
    }

}
