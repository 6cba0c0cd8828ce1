/*
 * Product page actions keyed by product id: load detail, add to or remove from the collection, add
 * to the cart, and record a phone contact. Each request starts from newParams() and adds its own
 * keys.
 */
package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;

import java.util.Map;

import rx.Observable;

public class ProductApi extends BaseApi {
    public Observable<BaseBean<ProductBean>> fetchUrl(String productId) {
        Map<String, String> headers = newParams();
        headers.put("productId", productId);
        return post("http://api.shop.example/productInfo/productDetail", headers, ProductBean.class);
    }

    public Observable<BaseBean<String>> fetchText(String productId) {
        Map<String, String> headers = newParams();
        headers.put("productId", productId);
        // Collection add and delete (here and in isSuccess) differ only in endpoint. Both type the
        // reply as String.
        return post("http://api.shop.example/productInfo/AddCollectionProduct", headers, String.class);
    }

    public Observable<BaseBean<String>> isSuccess(String productId) {
        Map<String, String> headers = newParams();
        headers.put("productId", productId);
        return post("http://api.shop.example/productInfo/DeleteCollectionProduct", headers, String.class);
    }

    public Observable<BaseBean<ShopCarNumBean>> addToCart(String productId) {
        Map<String, String> headers = newParams();
        // The cart endpoint takes the product id under objid and its kind as objtype "product",
        // not under the productId key used above.
        headers.put("objid", productId);
        headers.put("objtype", "product");
        return post("http://api.shop.example/cart/add", headers, ShopCarNumBean.class);
    }

    public Observable<BaseBean<String>> setTelPhoneRecord(String cellPhoneType, String shopUserId, String cellPhone, String cellPhoneKey) {
        // All four strings are forwarded as given. ShopApi's setTelPhoneRecord fixes cellPhoneType
        // and sends no cellPhoneKey, but here the caller supplies both.
        Map<String, String> headers = newParams();
        headers.put("cellPhoneType", cellPhoneType);
        headers.put("shopUserId", shopUserId);
        headers.put("cellPhone", cellPhone);
        headers.put("cellPhoneKey", cellPhoneKey);
        return post("http://api.shop.example/home/setTelPhoneRecord", headers, String.class);
    }
}
