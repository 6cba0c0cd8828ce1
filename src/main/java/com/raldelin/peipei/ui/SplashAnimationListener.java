/*
 * Starts the splash bottom animation once a view animation ends. The start and repeat callbacks
 * are left empty, which chains the two animations in order.
 */
package com.raldelin.peipei.ui;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs only after the first animation finishes, so the bottom animation never overlaps it.
        activity.startBottomAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
