/*
 * Upload step that turns the joined picture paths into a synchronous POST. It adds the paths under
 * the configured field, merges in the common parameters and returns the raw response text from the
 * API client.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;

import java.util.Map;

import rx.functions.Func1;

class PictureUploader implements Func1<String, String> {
    private final BaseApi owner;
    private final Map params;
    private final String fieldName;
    private final String fileName;

    PictureUploader(BaseApi owner, Map params, String fieldName, String fileName) {
        this.owner = owner;
        this.params = params;
        this.fieldName = fieldName;
        this.fileName = fileName;
    }

    @Override
    public String call(String pictures) {
        Logger.logDebug("文件上传的PICTURES：" + pictures);
        // An empty string, meaning no pictures survived, leaves the field out, but the request is
        // still sent.
        if (StringUtils.isNotEmpty(pictures)) {
            params.put(fieldName, pictures);
        }
        // The params map supplied by the caller is changed in place, so it keeps the picture field
        // and the common parameters after this runs.
        owner.addCommonParams(params);
        // fileName is used as the request address; uploadPictures passes its urlString here.
        return owner.getApiClient().post(fileName, params);
    }
}
