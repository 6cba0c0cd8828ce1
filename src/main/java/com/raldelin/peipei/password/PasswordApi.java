/*
 * Password recovery by SMS. fetchUrl asks for a captcha for a mobile number, checkFindPwdCaptcha
 * posts the number with the received code, and resetPassword posts the phone number with the new
 * password. Each call is a separate post with untyped reply data.
 */
package com.raldelin.peipei.password;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

public class PasswordApi extends BaseApi {


    public Observable<BaseBean<Object>> fetchUrl(String mobile) {

        Map<String, String> params = newParams();
        params.put("mobile", mobile);

        return post("http://api.store.example/util/getFindPwdSMSCaptcha", params, Object.class);
    }

    /**
     * Uses the same keys as BindPhoneApi.checkBindPhoneCaptcha; only the endpoint differs.
     */
    public Observable<BaseBean<Object>> checkFindPwdCaptcha(String mobile, String smsCode) {

        Map<String, String> params = newParams();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);

        return post("http://api.store.example/Util/checkFindPwdSMSCaptcha", params, Object.class);
    }

    /**
     * The phone number goes under lowercase cellphone here, not under mobile as in the two captcha
     * calls.
     */
    public Observable<BaseBean<Object>> resetPassword(String cellPhone, String password) {

        Map<String, String> params = newParams();
        params.put("cellphone", cellPhone);
        params.put("password", password);

        return post("http://api.store.example/resetUserPwd", params, Object.class);
    }



}
