/*
 * Requests the coupons valid for the cart, sending objType under the lower-case key objtype and
 * returning a paginated list of CouponBean.
 */
package com.raldelin.peipei.coupon;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.coupon.CouponBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CouponCartApi extends BaseApi {
    public Observable<BaseBean<BasePaginationBean<List<CouponBean>>>> fetchUrl(String objType) {
        Map<String, String> params = newParams();
        params.put("objtype", objType);
        return postPagination("http://api.ipeipei.net/coupon/getValidCouponListByCart", params, CouponBean.class);
    }
}
