/*
 * Builds request parameters for the shopping cart endpoints and returns each server reply as an
 * Observable of a parsed ShopCarBean. Every method starts from newParams() and adds shopId only
 * when a store id is given. fetchUrl posts to the list endpoint and the other two post to the
 * operate endpoint. updateCart flattens the products of all vendors into one JSON array sent as a
 * single form field.
 */
package com.raldelin.peipei.cart;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.car.ShopCarBean;
import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.beans.car.ShopCarVendorProduct;
import com.raldelin.peipei.util.GsonUtils;
import com.raldelin.peipei.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CartApi extends BaseApi {

    public Observable<BaseBean<ShopCarBean>> fetchUrl(String store_id) {
        Map<String, String> params = newParams();

        // A null or empty store id leaves the shopId key out of the request entirely, rather than
        // sending an empty value.
        if (StringUtils.isNotEmpty(store_id))
            params.put("shopId", store_id);
        return post("http://api.ipeipei.net/cart/getList", params, ShopCarBean.class);
    }

    public Observable<BaseBean<ShopCarBean>> operateCart(String store_id, String obj_type, String id, String number) {
        Map<String, String> params = newParams();
        params.put("objType", obj_type);
        params.put("objId", id);
        params.put("number", number);
        if (StringUtils.isNotEmpty(store_id))
            params.put("shopId", store_id);
        return post("http://api.ipeipei.net/cart/operate", params, ShopCarBean.class);
    }

    public Observable<BaseBean<ShopCarBean>> updateCart(String store_id, List<ShopCarVendor> mVendors,boolean isCheck) {
        List<Map<String, String>> cart = new ArrayList<>();
        for (ShopCarVendor vendor : mVendors) {
            for (ShopCarVendorProduct product : vendor.products) {
                Map<String, String> map = new HashMap<>();
                map.put("id", product.id);
                map.put("number", product.number);
                // checkStatus goes into each entry only when isCheck is true, so an update without
                // it carries just id and number.
                if (isCheck){
                    map.put("checkStatus", product.checkStatus);
                }
                cart.add(map);
            }
        }
        Map<String, String> params = newParams();
        if (StringUtils.isNotEmpty(store_id))
            params.put("shopId", store_id);
        params.put("objType", "update");
        // Example: one vendor with two products becomes a JSON array of two objects, each with id
        // and number, serialized into the single cart parameter alongside objType update.
        params.put("cart", GsonUtils.toJson(cart));
        return post("http://api.ipeipei.net/cart/operate", params, ShopCarBean.class);
    }
}
