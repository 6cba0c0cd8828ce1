/*
 * Creates, updates and fetches addresses, with every method posting a fresh map through
 * postDirect. Add and update send the same field set; update also sends the record id and an empty
 * note. Created and updated results come back as String data, and the detail comes back as
 * OrderAddressBean.
 */
package com.raldelin.peipei.api2.address;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderAddressBean;

import java.util.Map;

import rx.Observable;

/**
 * 编辑，添加地址相关接口
 */
public class AddressApi extends BaseApi {

    /**
     * 添加地址
     */
    public Observable<BaseBean<String>> addAddress(String shopName, String realName, String address, String mobile,
                                                   String provinceid, String cityid, String districtid) {
        Map<String, String> params = newParams();

        params.put("shopname", shopName);
        params.put("realname", realName);
        // mobile is put before address here, but the method signature takes address before mobile,
        // so callers must follow the signature order. Inside the map only the keys matter.
        params.put("mobile", mobile);
        params.put("address", address);
        params.put("provinceid", provinceid);
        params.put("cityid", cityid);
        params.put("districtid", districtid);

        // The server's reply data is typed as String.
        return postDirect("http://api.appservice.example/addressinfo/add",
                params, String.class);
    }

    /**
     * 修改地址
     */
    public Observable<BaseBean<String>> updateAddress(String id, String shopName, String realName, String address,
                                                      String mobile, String provinceid, String cityid, String districtid) {
        Map<String, String> params = newParams();

        params.put("id", id);
        params.put("shopname", shopName);
        params.put("realname", realName);
        params.put("mobile", mobile);
        params.put("address", address);
        params.put("provinceid", provinceid);
        params.put("cityid", cityid);
        params.put("districtid", districtid);
        // note is always sent as an empty string; this method offers no way to set it.
        params.put("note", "");


        return postDirect("http://api.appservice.example/addressinfo/update",
                params, String.class);
    }

    /**
     * 根据ID获取地址信息
     */
    public Observable<BaseBean<OrderAddressBean>> getAddressDetail(String id) {
        Map<String, String> params = newParams();
        params.put("id", id);
        // The detail uses OrderAddressBean, the same type AddressListApi uses for its list
        // entries.
        return postDirect("http://api.appservice.example/addressinfo/getDetail"
                , params, OrderAddressBean.class);
    }

}
