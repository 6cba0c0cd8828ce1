/*
 * Clears the app's file cache when an RxJava observable is subscribed. It emits
 * FileUtils.clearCache's result and completes, or passes any exception thrown along the way to the
 * subscriber's onError.
 */
package com.raldelin.peipei.ui.setting;

import com.raldelin.peipei.util.FileUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * 清理缓存
 *
 */
class ClearCacheOnSubscribe implements Observable.OnSubscribe {

    final SettingActivity activity;

    ClearCacheOnSubscribe(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The raw call argument is the subscriber, cast so that clearCache can emit to it.
        Subscriber subscriber = (Subscriber) o;
        clearCache(subscriber);
    }

    /**
     * 清理缓存
     */
    public void clearCache(Subscriber<? super Boolean> subscriber) {
        try {
            subscriber.onNext(FileUtils.clearCache());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
