/*
 * Searches products or shops by keyword, with paging and a sort order. Both methods build the same
 * parameter set and differ only in endpoint and result class. categoryId is optional: it is added
 * only when StringUtils.isNotEmpty accepts it, otherwise the key is left out.
 */
package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.util.StringUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ProductSearchApi extends BaseApi {
    public Observable<BaseBean<BasePaginationBean<List<ProductBean>>>> searchProducts(int
                                                                                              page, String keyWord, int sortType, String categoryId) {
        Map<String, String> params = newParams();
        params.put("pageIndex", String.valueOf(page));
        params.put("keyWord", keyWord);
        // The int sortType is sent under the key orderType as its decimal string; for example, 2
        // becomes "2".
        params.put("orderType", String.valueOf(sortType));
        if (StringUtils.isNotEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        return postPagination("http://api.shop.example/productInfo/list", params, ProductBean.class);
    }

    public Observable<BaseBean<BasePaginationBean<List<ShopBean>>>> searchShops(int page, String
            keyWord, int sortType, String categoryId) {
        // Same keys as searchProducts, so any change to the search parameters must be made in both
        // methods.
        Map<String, String> params = newParams();
        params.put("pageIndex", String.valueOf(page));
        params.put("keyWord", keyWord);
        params.put("orderType", String.valueOf(sortType));
        if (StringUtils.isNotEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        return postPagination("http://api.shop.example/ShopInfo/findShopList", params, ShopBean.class);
    }
}
