/*
 * Sets the splash activity's auto-login flag when a property animator ends. The start, cancel and
 * repeat callbacks do nothing, so a cancelled animation does not set the flag.
 */
package com.raldelin.peipei.ui;

import android.animation.Animator;

class SplashAnimatorListener implements Animator.AnimatorListener {
    final SplashActivity activity;

    SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The activity reads this flag to decide whether to proceed with auto-login.
        activity.autoLoginPending = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
