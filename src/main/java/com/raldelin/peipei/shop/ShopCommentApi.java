/*
 * Requests paged comments for a shop or for a product, each as a pagination bean of
 * ShopCommentBean. The product variant posts to the same endpoint as
 * ProductCommentApi.getProductComments. It sends no objtype filter and types the reply as a
 * pagination bean instead of ProductEvaluationBean.
 */
package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ShopCommentBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopCommentApi extends BaseApi {
    public Observable<BaseBean<BasePaginationBean<List<ShopCommentBean>>>> getShopComments(String
                                                                                                   shopUserId, int page) {
        Map<String, String> params = newParams();
        params.put("shopUserId", shopUserId);
        // Only pageIndex is put for paging; no page size is added here.
        params.put("pageIndex", String.valueOf(page));
        return postPagination("http://api.shop.example/shopInfo/GetShopDetailCommentList", params, ShopCommentBean.class);
    }

    public Observable<BaseBean<BasePaginationBean<List<ShopCommentBean>>>> getProductComments(String
                                                                                                      productId, int page) {
        Map<String, String> params = newParams();
        params.put("productId", productId);
        params.put("pageIndex", String.valueOf(page));
        return postPagination("http://api.shop.example/productInfo/GetProductDetailCommentList", params, ShopCommentBean.class);
    }
}
