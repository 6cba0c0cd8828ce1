/*
 * Rx map step that takes an id, posts it with the common parameters to a fixed URL and emits the
 * response string.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.util.StringUtils;

import java.util.Map;

import rx.functions.Func1;

class IdParamRequestMapper implements Func1<String, String> {

    final BaseApi service;
    final Map params;
    final String url;

    IdParamRequestMapper(BaseApi service, Map params, String url) {
        this.service = service;
        this.params = params;
        this.url = url;
    }

    @Override
    public String call(String id) {
        service.addCommonParams(params);
        // An empty id adds no id entry, so an id put by an earlier call on the same shared map
        // stays in place.
        if (StringUtils.isNotEmpty(id)) {
            // The id is sent only after Encoder.encode.
            params.put("id", com.raldelin.peipei.codec.Encoder.encode(id));
        }
        return service.getApiClient().post(url,
                params);
    }
}
