/*
 * Posts to the open city list endpoint with null parameters and reads the data as plain Object.
 */
package com.raldelin.peipei.api.home;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import rx.Observable;

public class OpenCityApi extends BaseApi{
    public Observable<BaseBean<Object>> fetchSubmitPreId() {
        return post("http://api.shop.example/home/getOpenCityArray", null, Object.class);
    }
}
