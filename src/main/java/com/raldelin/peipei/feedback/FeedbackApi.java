/*
 * Submits feedback by posting the message text and a contact phone number, under the capitalised
 * keys Contents and CellPhone; the reply data is untyped.
 */
package com.raldelin.peipei.feedback;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

public class FeedbackApi extends BaseApi {
    public Observable<BaseBean<Object>> addFeedBack(String cellPhone, String contents) {
        Map<String, String> params = newParams();
        params.put("Contents", contents);
        params.put("CellPhone", cellPhone);
        return post("http://api.store.example/myUserInfo/AddFeedBack", params, Object.class);
    }
}
