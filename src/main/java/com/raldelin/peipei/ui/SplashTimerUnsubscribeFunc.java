/*
 * Runs as a map step on the splash timer. On each tick it cancels the login subscription if it is
 * still active, then passes the tick through unchanged.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.util.Logger;

import rx.functions.Func1;

class SplashTimerUnsubscribeFunc implements Func1<Long, Long> {
    final SplashActivity activity;

    SplashTimerUnsubscribeFunc(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Long call(Long aLong) {
        // The check skips a login that has already finished or been cancelled. Once the timer
        // fires, login no longer affects navigation.
        if (!activity.loginSubscription.isUnsubscribed()) {
            activity.loginSubscription.unsubscribe();
        }
        Logger.logDebug("当前时间为2:" + System.currentTimeMillis());
        return aLong;
    }
}
