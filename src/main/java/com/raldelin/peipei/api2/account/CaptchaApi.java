/*
 * Requests and checks SMS captchas for password flows. Both methods map the same int type codes to
 * a type string before posting.
 */
package com.raldelin.peipei.api2.account;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

public class CaptchaApi extends BaseApi {

    public Observable<BaseBean<Object>> sendPasswordCaptcha(int type) {
        Map<String, String> params = newParams();

        // 0 maps to accountcreate, 1 to accountfind and 2 to accountupdate. Any other value adds
        // no type key at all, and the request is still sent.
        switch (type) {
            case 0:
                params.put("type", "accountcreate");
                break;
            case 1:
                params.put("type", "accountfind");
                break;
            case 2:
                params.put("type", "accountupdate");
                break;
        }

        return postDirect("http://api.appservice.example/sms/getPasswordCaptcha", params, Object.class);
    }

    public Observable<BaseBean<Object>> checkPasswordCaptcha(int type, String smsCode) {
        Map<String, String> params = newParams();

        // Same mapping as sendPasswordCaptcha, so the two switches must be kept in step when a
        // code is added.
        switch (type) {
            case 0:
                params.put("type", "accountcreate");
                break;
            case 1:
                params.put("type", "accountfind");
                break;
            case 2:
                params.put("type", "accountupdate");
                break;
        }
        
        params.put("smsCode", smsCode);

        return postDirect("http://api.appservice.example/sms/checkPasswordCaptcha", params, Object.class);
    }

}
