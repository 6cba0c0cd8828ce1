/*
 * Fetches one order's detail by posting its id and object type (sent as lowercase objtype). The
 * reply data is bound to OrderSubmitBean, the same type PaymentApi uses for payment status.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;

import java.util.Map;

import rx.Observable;

public class OrderDetailApi extends BaseApi {
    public Observable<BaseBean<OrderSubmitBean>> getOrderDetail(String id, String objType) {
        Map<String, String> params = newParams();
        params.put("id", id);
        params.put("objtype", objType);

        return post("http://api.store.example/orderinfo/getdetail", params, OrderSubmitBean.class);
    }
}
