/*
 * Posts order state changes by order id: a send-status update under the seller path and a
 * receive-status update under the order-info path. OrderCloseApi extends this class to add cancel
 * and close.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

public class OrderStatusApi extends BaseApi {

    public Observable<BaseBean<Object>> updateSendStatus(String orderId) {
        Map<String, String> params = newParams();
        params.put("orderId", orderId);
        return post("http://api.store.example/sellerInfo/updateSendStatus", params, Object.class);
    }

    public Observable<BaseBean<Object>> updateReceiveStatus(String orderId) {
        Map<String, String> params = newParams();
        params.put("orderId", orderId);
        return post("http://api.store.example/orderInfo/UpdateReceiveStatus", params, Object.class);
    }

}
