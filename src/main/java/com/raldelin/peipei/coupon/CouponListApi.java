/*
 * Fetches one page of coupons filtered by status and returns a paginated CouponBean list.
 */
package com.raldelin.peipei.coupon;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.coupon.CouponBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CouponListApi extends BaseApi {

    public Observable<BaseBean<BasePaginationBean<List<CouponBean>>>> getCoupons(String status, int pageNo) {

        Map<String, String> params = newParams();
        // The page number is sent as text under pageno, so pageNo 2 becomes "2".
        params.put("pageno", String.valueOf(pageNo));
        params.put("status", status);
        return postPagination("http://api.ipeipei.net/coupon/getCouponList", params, CouponBean.class);
    }
}
