/*
 * Fetches pages of demands from one list endpoint. The two methods differ only in isCurrentUser,
 * which getDemandList sends as 0 and getMyDemandList sends as 1.
 */
package com.raldelin.peipei.demand;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DemandListApi extends BaseApi {

    public <T> Observable<BaseBean<BasePaginationBean<List<T>>>> getDemandList(int pageIndex, Class<T> cls) {

        Map<String, String> params = new HashMap<>();
        // Example: pageIndex 3 is sent as "3". cls decides the element type each item on the page
        // is parsed into.
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("isCurrentUser", "0");

        return postPagination("http://api.ipeipei.net/demandInfo/getDemandInfoList", params, cls);
    }

    public <T> Observable<BaseBean<BasePaginationBean<List<T>>>> getMyDemandList(int pageIndex,Class<T> cls){

        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("isCurrentUser", "1");

        return postPagination("http://api.ipeipei.net/demandInfo/getDemandInfoList", params, cls);
    }



}
