/*
 * Adds order cancel and close calls to the status updates inherited from OrderStatusApi; each
 * posts only the order id.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

public class OrderCloseApi extends OrderStatusApi {
    public Observable<BaseBean<Object>> cancelOrder(String orderId) {
        Map<String, String> params = newParams();
        params.put("orderId", orderId);
        return post("http://api.store.example/orderInfo/CancelOrderStatus", params, Object.class);
    }

    /**
     * Differs from cancelOrder only in its endpoint, which sits under the seller path rather than
     * the order-info path.
     */
    public Observable<BaseBean<Object>> closeOrder(String orderId) {
        Map<String, String> params = newParams();
        params.put("orderId", orderId);
        return post("http://api.store.example/SellerInfo/CloseOrderStatus", params, Object.class);
    }

}
