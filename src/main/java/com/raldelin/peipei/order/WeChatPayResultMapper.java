/*
 * Second stage of the WeChat chain: turns the status map into a raw BaseBean whose data type
 * depends on the branch taken.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.beans.order.PayWayWeChatBean;
import com.raldelin.peipei.util.GsonUtils;
import com.raldelin.peipei.util.StringUtils;

import java.util.Map;

import rx.functions.Func1;

/**
 * 微信，处理响应
 */
class WeChatPayResultMapper implements Func1<Map<String, String>, BaseBean> {
    final PaymentApi paymentApi;

    WeChatPayResultMapper(PaymentApi paymentApi) {
        this.paymentApi = paymentApi;
    }

    @Override
    public BaseBean call(Map<String, String> map) {

        BaseBean baseBean = null;
        String status = map.get("status");
        String result = map.get("result");

        // Status "1" rebuilds a success bean (type 1000, success "1"). It parses the result JSON
        // back into OrderSubmitBean with the same date pattern the request mapper used to write
        // it.
        if (StringUtils.isEqual(status, "1")) {

            baseBean = new BaseBean();
            baseBean.message = map.get("message");
            baseBean.type = 1000;
            baseBean.success = "1";
            baseBean.data =  GsonUtils.fromJson(result, OrderSubmitBean.class, "yyyy-MM-dd HH:mm:ss");

        } else {
            // Any other status parses the prepay reply with PayWayWeChatBean as the data type,
            // which is why the bean here is raw.
            baseBean = paymentApi.parseBean(result, PayWayWeChatBean.class);
        }

        return baseBean;
    }
}
