/*
 * Lists and removes addresses. The list call goes through postListDirect, so its data is parsed as
 * List<OrderAddressBean>.
 */
package com.raldelin.peipei.api2.address;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderAddressBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 地址列表，删除地址相关接口
 */
public class AddressListApi extends BaseApi {

    /**
     * 获取地址列表
     */

    public Observable<BaseBean<List<OrderAddressBean>>> getAddressList() {
        Map<String, String> params = newParams();
        // The only parameters sent are whatever the request pipeline adds to this empty map.
        return postListDirect("http://api.appservice.example/addressinfo/getList",
                params, OrderAddressBean.class);
    }

    /**
     * 根据ID删除对应地址
     */
    public Observable<BaseBean<Object>> removeAddress(String id) {
        // Removal parses its data as Object, so only the BaseBean status, such as isSuccess, is
        // meaningful to read.
        Map<String, String> params = newParams();
        params.put("id", id);
        return postDirect("http://api.appservice.example/addressinfo/remove",
                params, Object.class);
    }
}
