/*
 * Handles an error from the splash ad stream by opening the main screen, so a failed ad never
 * leaves the user on the splash.
 */
package com.raldelin.peipei.ui;

import rx.functions.Action1;

class SplashAdErrorAction implements Action1 {
    final SplashActivity activity;

    SplashAdErrorAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 hands over an Object, so it is cast to the Throwable the error stream
        // emits.
        onAdError((Throwable) o);
    }

    public void onAdError(Throwable e) {
        MainActivity.launch(activity);
    }
}
