/*
 * Opens the main screen when the splash timer fires, after logging the current time. The tick
 * value itself is ignored.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.util.Logger;

import rx.functions.Action1;

class SplashTimerAction implements Action1 {
    final SplashActivity activity;

    SplashTimerAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives an Object, which is cast to the Long the timer emits.
        onSplashTimer((Long) o);
    }

    public void onSplashTimer(Long aLong) {
        Logger.logDebug("当前时间为3:" + System.currentTimeMillis());
        MainActivity.launch(activity);
    }
}
