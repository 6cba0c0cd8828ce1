/*
 * Drives registration step by step. fetchUrl asks for an SMS captcha for a phone number,
 * verifyRegisterSmsCode checks the code entered, registerUser posts the account details, and
 * fetchSubmitPreId gets the agreement address. No state is kept between calls, so the caller must
 * run them in order.
 */
package com.raldelin.peipei.register;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RegisterApi extends BaseApi {
    public Observable<BaseBean<Object>> fetchUrl(String cellphone) {
        Map<String, String> headers = new HashMap<>();
        headers.put("mobile", cellphone);
        return post("http://api.shop.example/util/getRegisterSMSCaptcha", headers, Object.class);
    }

    public Observable<BaseBean<Object>> verifyRegisterSmsCode(String cellphone, String smsCode) {
        Map<String, String> headers = new HashMap<>();

        headers.put("mobile", cellphone);
        headers.put("smsCode", smsCode);
        return post("http://api.shop.example/util/checkRegisterSMSCaptcha", headers, Object.class);
    }

    public Observable<BaseBean<Object>> registerUser(String cellphone, String userType, String
            userDetailType, String pCityId, String pCityName, String shopName, String
                                                             password, String userName, String shopAddress) {
        // Argument order differs from key order: userName is sent as realName and shopAddress as
        // address. All nine arguments are Strings, so swapping two of them still compiles but
        // sends wrong values.
        Map<String, String> params = new HashMap<>();

        params.put("userType", userType);
        params.put("userDetailType", userDetailType);
        params.put("pCityId", pCityId);
        params.put("pCityName", pCityName);
        params.put("shopName", shopName);
        params.put("cellphone", cellphone);
        params.put("password", password);
        params.put("realName", userName);
        params.put("address", shopAddress);

        return post("http://api.shop.example/register", params, Object.class);
    }

    /*获取注册服务协议地址*/
    public Observable<BaseBean<String>> fetchSubmitPreId() {
        // The module is picked by a query string in the URL, and the reply is typed as String.
        return post("http://api.shop.example/home/getUrl?module=regagreement", newParams(), String.class);
    }
}
