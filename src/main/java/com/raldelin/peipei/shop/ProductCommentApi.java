/*
 * Requests one page of a product's comments. filterType is sent under the key objtype, and no page
 * size is put. The reply is a single ProductEvaluationBean, not a pagination bean.
 */
package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ProductEvaluationBean;

import java.util.Map;

import rx.Observable;

public class ProductCommentApi extends BaseApi {
    public Observable<BaseBean<ProductEvaluationBean>> getProductComments(String filterType, String
            productId, int page) {
        Map<String, String> params = newParams();
        params.put("objtype", filterType);
        params.put("productId", productId);
        params.put("pageIndex", String.valueOf(page));
        return post("http://api.shop.example/productInfo/GetProductDetailCommentList", params, ProductEvaluationBean.class);
    }
}
