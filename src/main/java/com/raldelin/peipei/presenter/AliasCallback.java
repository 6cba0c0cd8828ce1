/*
 * Receives the push service's answer after an alias is set and only logs it: code 0 is logged as
 * success, any other code as failure.
 */
package com.raldelin.peipei.presenter;

import cn.jpush.android.api.TagAliasCallback;

import com.raldelin.peipei.util.Logger;

import java.util.Set;

class AliasCallback implements TagAliasCallback {

    final AliasSetFunction owner;

    AliasCallback(AliasSetFunction owner) {
        this.owner = owner;
    }

    @Override
    public void gotResult(int responseCode, String s, Set<String> set) {
        if (responseCode == 0) {
            Logger.logDebug("设置alias成功");
        } else {
            Logger.logDebug("设置alias失败");
        }
    }

}
