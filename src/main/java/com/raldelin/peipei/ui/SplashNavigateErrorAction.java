/*
 * Opens the main screen when the splash navigation stream reports an error, so a failure still
 * leaves the splash.
 */
package com.raldelin.peipei.ui;

import rx.functions.Action1;

class SplashNavigateErrorAction implements Action1 {
    final SplashActivity activity;

    SplashNavigateErrorAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives an Object, which is cast to the Throwable the stream delivers.
        onNavigateError((Throwable) o);
    }

    public void onNavigateError(Throwable e) {
        MainActivity.launch(activity);
    }
}
