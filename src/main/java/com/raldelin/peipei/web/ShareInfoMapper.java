/*
 * Turns an encrypted string, captured at construction, into a ShareInfoArray. Its bytes go through
 * CryptoUtil.decrypt, and the decrypted text is parsed with GsonUtils.
 */
package com.raldelin.peipei.web;

import com.raldelin.peipei.beans.ShareInfoArray;
import com.raldelin.peipei.crypto.CryptoUtil;
import com.raldelin.peipei.util.GsonUtils;

import java.util.Map;

import rx.functions.Func1;

class ShareInfoMapper implements Func1<Map<String, String>, ShareInfoArray> {
    private final WebBridgeHandler owner;
    private final String json;

    ShareInfoMapper(WebBridgeHandler owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public ShareInfoArray call(Map<String, String> map) {
        // Each call decrypts and parses again; nothing is cached between calls.
        return GsonUtils.fromJson(CryptoUtil.decrypt(json.getBytes()), ShareInfoArray.class);
    }
}
