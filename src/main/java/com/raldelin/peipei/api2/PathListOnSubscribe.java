/*
 * On subscription, fetches an id from the service's fetchSubmitPreId; when it is present it is
 * appended to the shared buffer and the captured path list is emitted once before completing,
 * otherwise the subscriber gets an error. Later steps holding the same buffer can read the id from
 * it.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.util.StringUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class PathListOnSubscribe implements Observable.OnSubscribe {

    final BaseApi service;
    final StringBuffer buffer;
    final List paths;

    PathListOnSubscribe(BaseApi service, StringBuffer buffer, List paths) {
        this.service = service;
        this.buffer = buffer;
        this.paths = paths;
    }

    @Override
    public void call(Object o) {
        emitPaths((Subscriber<? super List<String>>) o);
    }

    // 路径为空时报错，否则记录路径并发出列表
    public void emitPaths(Subscriber<? super List<String>> subscriber) {
        String path = service.fetchSubmitPreId();
        if (StringUtils.isEmpty(path)) {
            // The error carries an empty message and no item is emitted.
            subscriber.onError(new Exception(""));
        } else {
            // Appending rather than replacing means a second subscription leaves both ids joined
            // in the buffer.
            buffer.append(path);
            ((Subscriber) subscriber).onNext(paths);
            subscriber.onCompleted();
        }
    }
}
