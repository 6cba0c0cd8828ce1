/*
 * First stage of the WeChat chain in PaymentApi.fetchUrl: maps the payment-status reply to status,
 * message and result entries. A successful reply stores the order data as JSON. Any other reply
 * leads to a blocking post of out_trade_no plus common parameters to the WeChat prepay endpoint.
 */
package com.raldelin.peipei.order;

import com.google.gson.GsonBuilder;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func1;

/**
 * 微信，处理请求
 */
class WeChatPayRequestMapper implements Func1<BaseBean<OrderSubmitBean>, Map<String, String>> {

    final PaymentApi paymentApi;
    final Map params;

    WeChatPayRequestMapper(PaymentApi paymentApi, Map params) {
        this.paymentApi = paymentApi;
        this.params = params;
    }

    @Override
    public Map<String, String> call(BaseBean<OrderSubmitBean> orderSubmitBean) {

        Map<String, String> map = new HashMap<String, String>();

        // Unlike the Alipay and UnionPay mappers there is no null check on data. Gson writes null
        // data as the text "null", so a result key is always present here.
        if (orderSubmitBean != null && orderSubmitBean.isSuccess()) {
            map.put("status", "1");
            map.put("message", orderSubmitBean.message);
            map.put("result",
                    new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create()
                            .toJson(orderSubmitBean.data));
        } else {
            // Runs on the io scheduler; the raw prepay reply goes into result with status "0" for
            // WeChatPayResultMapper.
            paymentApi.addCommonParams(params);
            String result = paymentApi.getApiClient().post("http://api.store.example/api/payment/WeiXinApp/prepay_url", params);
            map.put("status", "0");
            map.put("result", result);
        }

        return map;
    }
}
