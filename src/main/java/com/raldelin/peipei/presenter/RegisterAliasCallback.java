/*
 * Only logs the push service's answer after the registration alias is set: result code 0 is logged
 * as success, any other code as failure.
 */
package com.raldelin.peipei.presenter;

import cn.jpush.android.api.TagAliasCallback;

import com.raldelin.peipei.util.Logger;

import java.util.Set;

class RegisterAliasCallback implements TagAliasCallback {

    final RegisterAliasFunction owner;

    RegisterAliasCallback(RegisterAliasFunction owner) {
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
