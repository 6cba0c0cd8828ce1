/*
 * Session-level calls. login posts credentials with a client timestamp and lets the caller choose
 * the response type, and fetchSplashAd requests the launch ad with a short deadline.
 */
package com.raldelin.peipei.api22;

import com.raldelin.peipei.api.ApiService;
import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.SplashAdBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SessionApi extends BaseApi {

    private ApiService client;

    public SessionApi() {
        client = new ApiService();
    }

    public <T> Observable<BaseBean<T>> login(String username, String password, Class<T> clazz) {
        // A plain HashMap is built here instead of calling newParams; both give a fresh mutable
        // map.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("userpwd", password);
        // AppTime is the current epoch time in milliseconds, sent as a decimal string.
        params.put("AppTime", String.valueOf(System.currentTimeMillis()));
        return postDirect("http://api.appservice.example/login", params, clazz);
    }

    public Observable<BaseBean<SplashAdBean>> fetchSplashAd() {
        Map<String, String> params = newParams();
        // timeout makes the Observable fail with a TimeoutException if no item arrives within 3000
        // ms, so the caller can give up on the ad rather than wait.
        return postDirect("http://api.appservice.example/home/launch", params, SplashAdBean.class)
                .timeout(3000L, TimeUnit.MILLISECONDS);
    }
}
