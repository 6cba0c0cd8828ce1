package com.raldelin.peipei.order;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;

import java.util.List;
import java.util.Map;

import rx.a_2;

public class OrderListApi extends BaseApi {
    public a_2<BaseBean<BasePaginationBean<List<OrderSubmitBean>>>> getOrderList(String objType, String status, int pageIndex) {
        Map<String, String> params = newParams();
        params.put("status", status);
        params.put("pageindex", String.valueOf(pageIndex));
        params.put("objtype", objType);

        return postPagination("http://api.store.example/orderinfo/getList", params, OrderSubmitBean.class);
    }


}
