/*
 * Shop page actions keyed by the shop owner's user id: load detail, add to or remove from the
 * user's collection, record a phone contact, add a product to the cart, and load recommended
 * products. Every request starts from newParams().
 */
package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.beans.shop.ShopDetailRecommendBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopApi extends BaseApi {
    public Observable<BaseBean<ShopBean>> fetchUrl(String shopUserId) {
        Map<String, String> headers = newParams();
        headers.put("shopUserId", shopUserId);
        return post("http://api.shop.example/ShopInfo/shopDetail", headers, ShopBean.class);
    }

    /**
     * fetchText adds the shop to the collection and isSuccess removes it. Both send only
     * shopUserId and type the reply as Object.
     */
    public Observable<BaseBean<Object>> fetchText(String shopUserId) {
        Map<String, String> headers = newParams();
        headers.put("shopUserId", shopUserId);
        return post("http://api.shop.example/shopInfo/addUserCollection", headers, Object.class);
    }

    public Observable<BaseBean<Object>> isSuccess(String shopUserId) {
        Map<String, String> headers = newParams();
        headers.put("shopUserId", shopUserId);
        return post("http://api.shop.example/shopInfo/deleteUserCollection", headers, Object.class);
    }

    public Observable<BaseBean<Object>> setTelPhoneRecord(String shopUserId, String cellPhone) {
        Map<String, String> headers = newParams();
        // cellPhoneType is fixed here, whereas ProductApi's setTelPhoneRecord lets the caller
        // choose it and also sends cellPhoneKey.
        headers.put("cellPhoneType", "1");
        headers.put("shopUserId", shopUserId);
        headers.put("cellPhone", cellPhone);
        return post("http://api.shop.example/home/setTelPhoneRecord", headers, Object.class);
    }

    /**
     * Same request as ProductApi.addToCart and the fetchUrl methods of ShopProductApi and
     * ShopProductSearchApi. Its argument is a product id, not the shop id used by the rest of this
     * class.
     */
    public Observable<BaseBean<ShopCarNumBean>> addToCart(String productId) {
        Map<String, String> headers = newParams();
        headers.put("objid", productId);
        headers.put("objtype", "product");
        return post("http://api.shop.example/cart/add", headers, ShopCarNumBean.class);
    }

    /**
     * Keyed by shopId rather than shopUserId like the other calls here. The reply is a plain list,
     * not a pagination bean.
     */
    public Observable<BaseBean<List<ShopDetailRecommendBean>>> getShopRecommendations(String shopId) {
        Map<String, String> headers = newParams();
        headers.put("shopId", shopId);
        return postListDirect("http://api.shop.example/recommend/shopdetail", headers, ShopDetailRecommendBean.class);
    }
}
