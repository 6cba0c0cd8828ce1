/*
 * Withdrawal requests. One call submits the payout account, real name and amount and returns the
 * server's data as a String; the other verifies a password for an object id with a fixed objtype.
 */
package com.raldelin.peipei.api2.account;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;

import java.util.Map;

import rx.Observable;

/**
 * 提现相关接口
 */
public class WithdrawApi extends BaseApi {

    /**
     * 申请提现
     */

    public Observable<BaseBean<String>> getWithdrawPreId(String payAccount, String payRealName, String money) {
        Map<String, String> params = newParams();

        params.put("payAccount", payAccount);
        params.put("payRealName", payRealName);
        // money is passed on as the caller's string, with no conversion or validation here.
        params.put("money", money);

        return postDirect("http://api.appservice.example/account/getWithDrawCashApplyPreId",
                params, String.class);
    }

    public Observable<BaseBean<Object>> verifyWithdrawPassword(String objid, String password) {
        Map<String, String> params = newParams();

        params.put("objid", objid);
        // objtype is fixed to gowithdrawcash, unlike AccountApi.verifyPassword where the caller
        // chooses it; both post to the same endpoint.
        params.put("objtype", "gowithdrawcash");
        params.put("password", password);

        return postDirect("http://api.appservice.example/account/verifyPassword",
                params, Object.class);
    }
}
