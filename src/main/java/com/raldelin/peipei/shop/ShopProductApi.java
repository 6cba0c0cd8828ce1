/*
 * Lists a shop's products page by page and adds a product to the cart. fetchUrl posts the product
 * id as objid, with objtype "product", and returns the ShopCarNumBean reply.
 */
package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopProductApi extends BaseApi {
    public Observable<BaseBean<BasePaginationBean<List<ProductBean>>>> getShopProducts(String
                                                                                               shopUserId, int page) {
        Map<String, String> params = newParams();
        params.put("pageIndex", String.valueOf(page));
        params.put("shopUserId", shopUserId);
        // Page size isn't put here; only pageIndex and shopUserId are added to the newParams()
        // base.
        return postPagination("http://api.shop.example/shopInfo/GetShopDetailPruductList", params, ProductBean.class);
    }

    public Observable<BaseBean<ShopCarNumBean>> fetchUrl(String productId) {
        Map<String, String> headers = newParams();
        headers.put("objid", productId);
        headers.put("objtype", "product");
        return post("http://api.shop.example/cart/add", headers, ShopCarNumBean.class);
    }
}
