/*
 * Posts the default parameters from newParams() to the user-info endpoint and types the reply as
 * BaseBean<UserInfoBean>.
 */
package com.raldelin.peipei.mine;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.self.UserInfoBean;

import rx.Observable;

public class MyUserInfoApi extends BaseApi {
    public Observable<BaseBean<UserInfoBean>> fetchSubmitPreId() {
        return post("http://api.shop.example/MyUserInfo/GetMyUserInfo", newParams(), UserInfoBean.class);
    }
}
