/*
 * Maps each frame of a value animation to the alpha of the splash button layout, and makes that
 * layout visible when the alpha is zero.
 */
package com.raldelin.peipei.ui;

import android.animation.ValueAnimator;
import android.view.View;

class SplashAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashActivity activity;

    SplashAlphaUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float progress = (Float) animation.getAnimatedValue();
        // Alpha is the absolute animated value divided by 200. For example, -100 gives 0.5, and
        // 200 or -200 gives 1.
        Float alpha = Math.abs(progress / 200);
        activity.btnLayout.setAlpha(alpha);
        // Visibility is switched on at alpha 0, so the layout appears without a visible jump.
        if (alpha == 0f) {
            activity.btnLayout.setVisibility(View.VISIBLE);
        }
    }
}
