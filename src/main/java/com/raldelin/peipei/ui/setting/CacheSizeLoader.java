/*
 * Computes the cache size as a display string through FileUtils, off the main thread, and emits it
 * once before completing.
 */
package com.raldelin.peipei.ui.setting;

import com.raldelin.peipei.util.FileUtils;

import rx.Observable;
import rx.Subscriber;

class CacheSizeLoader implements Observable.OnSubscribe<String> {
        final SettingActivity activity;

        CacheSizeLoader(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            calculateCacheSize(subscriber);
        }

        public void calculateCacheSize(Subscriber<? super String> subscriber) {
            // Any exception from the size calculation becomes onError, which loadCacheSize routes
            // to CacheSizeErrorAction.
            try {
                String cacheSize = FileUtils.getCacheSize();
                subscriber.onNext(cacheSize);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }
