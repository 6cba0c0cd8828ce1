/*
 * Fetches home page information by posting an empty parameter map to the home info endpoint, typed
 * as HomeUrlBean.
 */
package com.raldelin.peipei.api.home;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.top.HomeUrlBean;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;

public class HomeInfoApi extends BaseApi {

    /**
     * Lets Dagger construct this class.
     */
    @Inject
    public HomeInfoApi() {
    }

    public Observable<BaseBean<HomeUrlBean>> fetchSubmitPreId() {
        return post("http://api.shop.example/home/getHomeInfo", new HashMap<String, String>(), HomeUrlBean.class);
    }

}
