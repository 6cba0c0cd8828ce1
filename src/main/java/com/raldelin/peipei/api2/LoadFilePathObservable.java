package com.raldelin.peipei.api2;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps each path to its own observable from fetchUrl.
 */
class LoadFilePathObservable implements Func1<String, Observable<String>> {

    final BaseApi service;

    LoadFilePathObservable(BaseApi service) {
        this.service = service;
    }

    @Override
    public Observable<String> call(String path) {
        return service.fetchUrl(path);
    }
}
