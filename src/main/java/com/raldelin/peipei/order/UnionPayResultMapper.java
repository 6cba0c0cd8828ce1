/*
 * Second stage of the UnionPay chain: builds a BaseBean<String> from the status map, treating
 * status "1" and every other status differently.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.util.StringUtils;

import java.util.Map;

import rx.functions.Func1;

/**
 * 银联支付，处理响应
 */
class UnionPayResultMapper implements Func1<Map<String, String>, BaseBean<String>> {
    final PaymentApi paymentApi;

    UnionPayResultMapper(PaymentApi paymentApi) {
        this.paymentApi = paymentApi;
    }

    @Override
    public BaseBean<String> call(Map<String, String> map) {

        BaseBean<String> baseBean = null;
        String status = map.get("status");
        String result = map.get("result");

        // Status "1" yields a hand-made success bean with type 1000, success "1", the copied
        // message, and the order JSON (or null) as data.
        if (StringUtils.isEqual(status, "1")) {
            String message = map.get("message");
            baseBean = new BaseBean<String>();
            baseBean.message = message;
            baseBean.type = 1000;
            baseBean.success = "1";
            baseBean.data = result;
        } else {
            // Otherwise result is the fallback reply text, and parseBean reads it with a String
            // data type.
            baseBean = paymentApi.parseBean(result, String.class);
        }

        return baseBean;
    }


}
