/*
 * Filters a shop's products. getShopProductFilters fetches the filter options for a type and shop,
 * narrowed by any category, brand or weight already chosen. searchShopProducts then lists matching
 * products page by page, and fetchUrl adds a product to the cart. Each optional filter is sent
 * only when StringUtils.isNotEmpty accepts it.
 */
package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.beans.shop.ShopDetailProductCategoryBean;
import com.raldelin.peipei.util.StringUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopProductSearchApi extends BaseApi {
    public Observable<BaseBean<ShopDetailProductCategoryBean>> getShopProductFilters(
            String type, String shopId, String parentId, String key, String value) {
        // Here key is sent as brandId and value as weightId; each is dropped when empty.
        Map<String, String> params = newParams();
        params.put("type", type);
        params.put("shopId", shopId);

        if (StringUtils.isNotEmpty(parentId)) {
            params.put("categoryId", parentId);
        }

        if (StringUtils.isNotEmpty(key)) {
            params.put("brandId", key);
        }

        if (StringUtils.isNotEmpty(value)) {
            params.put("weightId", value);
        }
        return post("http://api.shop.example/shopInfo/getShopProductSearchObj", params,
                ShopDetailProductCategoryBean.class);
    }


    public Observable<BaseBean<BasePaginationBean<List<ProductBean>>>> searchShopProducts(String
                                                                                                  type, String shopId, String parentId, String subId, String key,
                                                                                          String value, int page) {
        // Argument roles shift from the filter call: subId becomes brandId and key becomes
        // carBrandId, while value stays weightId. For example, a brand passed as key to
        // getShopProductFilters must be passed as subId here.
        Map<String, String> params = newParams();
        params.put("type", type);
        params.put("shopId", shopId);
        // pageIndex goes through StringUtils.valueOf, not the String.valueOf used by the other
        // paged calls.
        params.put("pageIndex", StringUtils.valueOf(page));
        if (StringUtils.isNotEmpty(parentId)) {
            params.put("categoryId", parentId);
        }
        if (StringUtils.isNotEmpty(subId)) {
            params.put("brandId", subId);
        }
        if (StringUtils.isNotEmpty(key)) {
            params.put("carBrandId", key);
        }
        if (StringUtils.isNotEmpty(value)) {
            params.put("weightId", value);
        }
        return postPagination("http://api.shop.example/shopinfo/getShopProductList", params, ProductBean
                .class);
    }

    public Observable<BaseBean<ShopCarNumBean>> fetchUrl(String productId) {
        // Same cart request as ShopProductApi.fetchUrl: objid is the product id and objtype is
        // "product".
        Map<String, String> headers = newParams();
        headers.put("objid", productId);
        headers.put("objtype", "product");
        return post("http://api.shop.example/cart/add", headers, ShopCarNumBean.class);
    }
}
