/*
 * Runs when the ad image's cache path arrives. It cancels the pending timed launch, loads the
 * cached image into the ad view and cross-fades the logo into the ad layout. It then starts the ad
 * countdown, which takes over navigation from the cancelled timer.
 */
package com.raldelin.peipei.ui;

import android.app.Activity;
import android.widget.ImageView;

import com.raldelin.peipei.animation.ViewAnimator;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.Logger;

import rx.functions.Action1;

class SplashAdLoadAction implements Action1 {
    final SplashActivity activity;

    SplashAdLoadAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives the path string emitted by the download function.
        onAdImageReady((String) o);
    }

    public void onAdImageReady(String imageCahePath) {
        Logger.logDebug("下载广告图片完成" + System.currentTimeMillis());
        // Cancelling here stops the delayed launch from jumping to the main screen while the ad is
        // showing. The null and isUnsubscribed checks skip a timer that never started or has
        // already ended.
        if (activity.launchDelaySubscription != null && !activity.launchDelaySubscription.isUnsubscribed()) {
            activity.launchDelaySubscription.unsubscribe();
        }
        // Loads from the local cache path, not the URL, with false passed as the final option.
        ImageLoader.loadFromPlainActivityOptional((Activity) activity, (ImageView) activity.adIv, imageCahePath, false);
        // Fade the logo out and the ad in
        ViewAnimator
                .of(activity.logoIv)
                .animateAlpha(1f, 0f)
                .setDuration(300)
                .addTargets(activity.adLayout)
                .animateAlpha(0f, 1f)
                .start();
        // Starts only after the fade is set up, so the countdown runs while the ad is visible.
        activity.startAdCountdown();
    }
}
