package com.raldelin.peipei.shop;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ProductEvaluationBean;

import java.util.Map;

import rx.Observable;

public class ProductCommentApi extends BaseApi {
    public Observable<BaseBean<ProductEvaluationBean>> getProductComments(String productId, String
            productTitle, int page) {
        Map<String, String> params = newParams();
        params.put("objtype", productId);
        params.put("productId", productTitle);
        params.put("pageIndex", String.valueOf(page));
        return post("http://api.shop.example/productInfo/GetProductDetailCommentList", params, ProductEvaluationBean.class);
    }
}
