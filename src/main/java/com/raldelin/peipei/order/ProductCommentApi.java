/*
 * Posts a product review with its text, score and product order id, passing the given string list
 * to uploadPictures only when it has entries.
 */
package com.raldelin.peipei.order;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ProductCommentApi extends BaseApi {
    public Observable<BaseBean<Object>> addProductComment(List<String> stringList, String contents, String score, String productOrderId) {
        Map<String, String> params = newParams();
        params.put("Contents", contents);
        params.put("score", score);
        params.put("productOrderId", productOrderId);

        // A null or empty list picks the uploadPictures overload without a list, so both cases
        // reach the same endpoint with the same fields.
        if (stringList != null && !stringList.isEmpty()) {
            return uploadPictures("http://api.store.example/productInfo/AddProductComment", stringList, params, Object.class);
        } else {
            return uploadPictures("http://api.store.example/productInfo/AddProductComment", params, Object.class);
        }
    }
}
