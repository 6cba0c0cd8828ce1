/*
 * Two checkout steps: getOrderInfo asks for the order preview for an object type and address, and
 * submitOrder places the order with an added note. Both send objtype and addressid under the same
 * lowercase keys.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.util.StringUtils;

import java.util.Map;

import rx.Observable;

public class OrderInfoApi extends BaseApi {
    public Observable<BaseBean<OrderBean>> getOrderInfo(String objType, String addressId, String couponId) {
        Map<String, String> params = newParams();
        params.put("objtype", objType);
        params.put("addressid", addressId);
        // couponId is sent only when StringUtils.isNotEmpty accepts it; otherwise the preview is
        // requested without a coupon key.
        if (StringUtils.isNotEmpty(couponId)) {
            params.put("couponId", couponId);
        }
        return post("http://api.store.example/orderInfo/getinfo", params, OrderBean.class);
    }

    public Observable<BaseBean<OrderSubmitBean>> submitOrder(String objType, String note, String addressId, String couponId) {
        Map<String, String> params = newParams();
        params.put("objtype", objType);
        params.put("note", note);
        params.put("addressid", addressId);
        // Unlike getOrderInfo, couponId is always put here, even when null or empty.
        params.put("couponId", couponId);

        // Goes through uploadPictures without a picture list, the same overload ProductCommentApi
        // uses when its list is empty.
        return uploadPictures("http://api.store.example/orderinfo/submitOrder", params, OrderSubmitBean.class);
    }
}
