/*
 * Receives Long ticks and shows the seconds left on the ad timeout label. It opens the main screen
 * once a tick reaches totalSeconds, when the stream completes, or when it fails.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.R;

import rx.Subscriber;

/**
 * Counts down the ad timeout and opens the main screen when it runs out.
 */
class SplashCountdownSubscriber extends Subscriber {
    final SplashActivity activity;
    /**
     * The length of the countdown, counted in ticks.
     */
    final int totalSeconds;

    SplashCountdownSubscriber(SplashActivity activity, int totalSeconds) {
        this.activity = activity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onCompleted() {
        MainActivity.launch(activity);
    }

    @Override
    public void onError(Throwable e) {
        MainActivity.launch(activity);
    }

    /**
     * For totalSeconds 3, tick 0 shows 2, tick 1 shows 1, tick 2 shows 0, and tick 3 launches the
     * main screen.
     */
    public void showCountdown(Long time) {
        if (time >= totalSeconds) {
            // Calls the completion handler directly instead of waiting for the stream to complete.
            onCompleted();
            return;
        }
        // Subtracting 1 makes the last tick before the launch display zero.
        activity.adTimeoutTv.setText(activity.getString(R.string.splash_launch_jump_time_out_text, totalSeconds - 1 - time));
    }

    @Override
    public void onNext(Object o) {
        showCountdown((Long) o);
    }
}
