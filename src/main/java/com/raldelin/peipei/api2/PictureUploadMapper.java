/*
 * Rx map step that posts picture paths to a fixed URL. Each call puts the incoming paths under
 * pictureKey, adds the common parameters, adds the encoded id from idBuffer when the buffer is not
 * empty, and emits the response string.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;

import java.util.Map;

import rx.functions.Func1;

class PictureUploadMapper implements Func1<String, String> {

    final BaseApi service;
    final Map params;
    final String pictureKey;
    final StringBuffer idBuffer;
    final String url;

    PictureUploadMapper(BaseApi service, Map params, String pictureKey, StringBuffer idBuffer, String url) {
        this.service = service;
        this.params = params;
        this.pictureKey = pictureKey;
        this.idBuffer = idBuffer;
        this.url = url;
    }

    @Override
    public String call(String pathes) {
        Logger.logDebug("文件上传的PICTURES：" + pathes);
        // Empty paths are not put, so the key keeps any value from an earlier call on the same
        // map.
        if (StringUtils.isNotEmpty(pathes)) {
            params.put(pictureKey, pathes);
        }
        service.addCommonParams(params);
        // The buffer is read at call time, so it must already hold the id before this step runs
        // for the id to be sent.
        if (StringUtils.isNotEmpty(idBuffer.toString())) {
            params.put("id", com.raldelin.peipei.codec.Encoder.encode(idBuffer.toString()));
        }
        return service.getApiClient().post(url,
                params);
    }
}
