/*
 * Wraps the demand detail, evaluation list, resolve, phone record and add-to-cart endpoints. Each
 * method builds a parameter map and returns the parsed reply as an Observable. The first three
 * methods start from an empty HashMap, while recordTelPhone and isSuccess start from newParams().
 */
package com.raldelin.peipei.demand;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.demand.DemandBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DemandApi extends BaseApi {

    public Observable<BaseBean<DemandBean>> fetchUrl(String demandId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("demandId", demandId);

        return post("http://api.ipeipei.net/deMandInfo/GetDemandInfoDetail" , maps, DemandBean.class);
    }

    /**
     * pageIndex is sent as text, and isCurrentUser is fixed at 0. cls decides the type each list
     * item is parsed into.
     */
    public <T> Observable<BaseBean<BasePaginationBean<List<T>>>> getDemandEvaluations(String demandId, int pageIndex, Class<T> cls){
        Map<String, String> params = new HashMap<>();
        params.put("demandId", demandId);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("isCurrentUser", "0");

        return postPagination("http://api.ipeipei.net/demandInfo/getDemandInfoEvaluationList", params, cls);
    }


    public Observable<BaseBean<Object>> fetchText(String demandId) {

        Map<String, String> params = new HashMap<>();
        params.put("demandId", demandId);
        return post("http://api.ipeipei.net/demandInfo/resolveDemandInfo", params, Object.class);
    }

    public Observable<BaseBean<Object>> recordTelPhone( String shopUserId,String cellPhone, String cellPhoneKey) {
        Map<String, String> params = newParams();
        // cellPhoneType is always sent as 2, alongside the shop user id, phone number and key
        // given by the caller.
        params.put("cellPhoneType", "2");
        params.put("shopUserId", shopUserId);
        params.put("cellPhone", cellPhone);

        params.put("cellPhoneKey", cellPhoneKey);
        return post("http://api.ipeipei.net/home/setTelPhoneRecord", params, Object.class);
    }

    /**
     * Adds the given demand to the cart through the cart add endpoint, with objtype fixed to
     * demand.
     */
    public Observable<BaseBean<Object>> isSuccess(String objid) {
        Map<String, String> params = newParams();

        params.put("objid", objid);
        params.put("objtype", "demand");

        return post("http://api.ipeipei.net/cart/add", params, Object.class);
    }



}
