/*
 * Sets the account password through one endpoint and chooses the operation from an int code.
 */
package com.raldelin.peipei.api2.account;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

/**
 * 设置密码接口
 */
public class PasswordApi extends BaseApi {

    public Observable<BaseBean<Object>> setPassword(int type, String password) {
        Map<String, String> params = newParams();

        // 0 is create, 1 is find and 2 is update. These line up with CaptchaApi's codes, but the
        // strings sent here lack the account prefix. Any other code sends no type key.
        switch (type) {
            case 0:
                params.put("type", "create");
                break;
            case 1:
                params.put("type", "find");
                break;
            case 2:
                params.put("type", "update");
                break;
        }

        params.put("password", password);

        return postDirect("http://api.appservice.example/account/setPassword",
                params, Object.class);
    }
}
