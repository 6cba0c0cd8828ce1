/*
 * Sends the two phone-binding requests. One posts a mobile number to the bind-phone SMS captcha
 * endpoint; the other posts the same number with the received code to the matching check endpoint.
 */
package com.raldelin.peipei.bindphone;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

public class BindPhoneApi extends BaseApi {
    public Observable<BaseBean<Object>> fetchUrl(String mobile) {

        Map<String, String> params = newParams();
        params.put("mobile", mobile);

        return post("http://api.store.example/util/getBindCellPhoneSMSCaptcha", params, Object.class);
    }

    /**
     * Uses the same mobile key as fetchUrl, so both calls should carry the identical number. The
     * data type is Object, so no payload class is bound.
     */
    public Observable<BaseBean<Object>> checkBindPhoneCaptcha(String mobile, String smsCode) {

        Map<String, String> params = newParams();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);

        return post("http://api.store.example/Util/checkBindCellPhoneSMSCaptcha", params, Object.class);
    }


}
