package com.raldelin.peipei.order;

import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.a_2;

public class OrderCloseApi extends OrderStatusApi {
    public a_2<BaseBean<Object>> isSuccess(String orderId) {
        Map<String, String> params = newParams();
        params.put("orderId", orderId);
        return post("http://api.store.example/orderInfo/CancelOrderStatus", params, Object.class);
    }

    public a_2<BaseBean<Object>> closeOrder(String orderId) {
        Map<String, String> params = newParams();
        params.put("orderId", orderId);
        return post("http://api.store.example/SellerInfo/CloseOrderStatus", params, Object.class);
    }

}
