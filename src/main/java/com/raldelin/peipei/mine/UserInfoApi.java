/*
 * Reads and writes the user's profile and uploads files. fetchSubmitPreId reads the profile.
 * updateMyUserInfo copies twelve fields of a UserInfoBean into request parameters with lower-camel
 * keys. fetchUrl hands a local file path to the inherited upload call.
 */
package com.raldelin.peipei.mine;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.UploadBean;
import com.raldelin.peipei.beans.self.UserInfoBean;

import java.util.Map;

import rx.Observable;

public class UserInfoApi extends BaseApi {

    public Observable<BaseBean<UserInfoBean>> fetchSubmitPreId() {
        return post("http://api.shop.example/MyUserInfo/GetMyUserInfo", newParams(), UserInfoBean.class);
    }

    public Observable<BaseBean<Object>> updateMyUserInfo(UserInfoBean userInfo) {
        // All twelve fields are put on every call, unchanged ones included, so the bean should
        // carry the full profile. The reply body is typed only as Object.
        Map<String, String> params = newParams();
        params.put("pCityId", userInfo.PCityId);
        params.put("pCityName", userInfo.PCityName);
        params.put("petName", userInfo.PetName);
        params.put("realName", userInfo.RealName);
        params.put("telPhone", userInfo.TelPhone);
        params.put("cellPhone", userInfo.CellPhone);
        params.put("email", userInfo.Email);
        params.put("qq", userInfo.QQ);
        params.put("mainBusiness", userInfo.MainBusiness);
        params.put("mainBrand", userInfo.MainBrand);
        params.put("address", userInfo.Address);
        params.put("userImageRelative", userInfo.UserImageRelative);
        return post("http://api.shop.example/MyUserInfo/UpdateMyUserInfo", params, Object.class);
    }

    public Observable<BaseBean<UploadBean>> fetchUrl(String filePath) {
        // Delegates to the inherited uploadFile and returns its UploadBean reply as is.
        return uploadFile(filePath);
    }
}
