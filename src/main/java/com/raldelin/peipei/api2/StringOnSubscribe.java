/*
 * On subscription, emits the value from the service's fetchSubmitPreId as a single item and
 * completes, or signals an error when that value is empty.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.util.StringUtils;

import rx.Observable;
import rx.Subscriber;

class StringOnSubscribe implements Observable.OnSubscribe {

    final BaseApi service;

    StringOnSubscribe(BaseApi service) {
        this.service = service;
    }

    @Override
    public void call(Object o) {
        emitString((Subscriber<? super String>) o);
    }

    // 路径为空时报错，否则发出路径
    public void emitString(Subscriber<? super String> subscriber) {
        // The fetch runs anew for each subscriber; nothing is cached.
        String p = service.fetchSubmitPreId();
        if (StringUtils.isEmpty(p)) {
            // The error message is empty.
            subscriber.onError(new Exception(""));
        } else {
            subscriber.onNext(p);
            subscriber.onCompleted();
        }
    }
}
