/*
 * Account endpoints built on BaseApi.postDirect. Each method fills a fresh parameter map and
 * returns an Observable that parses the response into BaseBean of the given type.
 */
package com.raldelin.peipei.api2.account;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.account.AccountBean;

import java.util.Map;

import rx.Observable;

public class AccountApi extends BaseApi {

    /**
     * Sends no parameters of its own, and the response data is left untyped as Object.
     */
    public Observable<BaseBean<Object>> getPasswordStatus() {
        Map<String, String> params = newParams();
        return postDirect("http://api.appservice.example/account/getPasswordStatus",
                params, Object.class);
    }

    /**
     * objtype is passed through unchanged. WithdrawApi.verifyWithdrawPassword posts to the same
     * endpoint with a fixed objtype.
     */
    public Observable<BaseBean<Object>> verifyPassword(String password, String objtype) {
        Map<String, String> params = newParams();

        params.put("password", password);
        params.put("objtype", objtype);

        return postDirect("http://api.appservice.example/account/verifyPassword",
                params, Object.class);
    }

    //获取金额
    public Observable<BaseBean<AccountBean>> getAccountRemainder(int pageindex) {
        Map<String, String> params = newParams();
        // pageindex is sent as its decimal string under the key pageIndex; for example, 2 becomes
        // "2".
        params.put("pageIndex", String.valueOf(pageindex));
        return postDirect("http://api.appservice.example/MyUserInfo/GetMyAccountRemainder",
                params, AccountBean.class);
    }
}
