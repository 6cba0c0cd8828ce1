/*
 * Posts a password change: the current password goes under oldUserPwd and the new one under
 * newUserPwd, added to the map returned by newParams.
 */
package com.raldelin.peipei.bindphone;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

public class UpdatePasswordApi extends BaseApi {
    public Observable<BaseBean<Object>> updatePassword(String password, String newPassword) {
        Map<String, String> params = newParams();
        params.put("oldUserPwd", password);
        params.put("newUserPwd", newPassword);
        return post("http://api.store.example/myUserInfo/updateUserPassWord", params, Object.class);
    }
}
