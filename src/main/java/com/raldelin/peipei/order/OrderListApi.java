/*
 * Loads one page of orders filtered by object type and status, and reads the reply as a pagination
 * bean holding a list of OrderSubmitBean.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class OrderListApi extends BaseApi {
    public Observable<BaseBean<BasePaginationBean<List<OrderSubmitBean>>>> getOrderList(String objType, String status, int pageIndex) {
        Map<String, String> params = newParams();
        params.put("status", status);
        // The int page number is sent as text, so page 2 becomes "2"; each page needs its own
        // call.
        params.put("pageindex", String.valueOf(pageIndex));
        params.put("objtype", objType);

        return postPagination("http://api.store.example/orderinfo/getList", params, OrderSubmitBean.class);
    }


}
