package com.raldelin.peipei.api2;

import rx.functions.Func1;

/**
 * Replaces each value with what fetchText returns for it.
 */
class ResolvePathMapper implements Func1<String, String> {

    final BaseApi service;

    ResolvePathMapper(BaseApi service) {
        this.service = service;
    }

    @Override
    public String call(String p) {
        return service.fetchText(p);
    }

}
