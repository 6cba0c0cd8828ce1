/*
 * Requests one page of the current user's collected products. The caller passes the page number
 * and the item class, and postPagination returns the list wrapped in a pagination bean inside a
 * BaseBean.
 */
package com.raldelin.peipei.mine;

import com.raldelin.peipei.AppConfig;
import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ProductCollectionApi extends BaseApi {
    public <T> Observable<BaseBean<BasePaginationBean<List<T>>>> getProductCollections(int
                                                                                               page, Class<T> clazz) {
        // Only the two paging keys are put here. The map starts empty and is not seeded from
        // newParams().
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        // The page size always comes from AppConfig.pageSize, so every page asks for the same
        // count and only pageIndex changes between calls.
        params.put("pageSize", String.valueOf(AppConfig.pageSize));
        return postPagination("http://api.shop.example/myUserInfo/getMyProductCollectionList", params, clazz);
    }
}
