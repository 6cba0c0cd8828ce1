/*
 * Animates MainActivity's cart badge view back to full scale and opacity over 300 ms. The curve is
 * set per instance, so subclasses can reuse run with their own curve.
 */
package com.raldelin.peipei.ui;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Shows the cart badge at full size.
 */
class ShopCarNumShowRunnable implements Runnable {
    final MainActivity activity;
    final TimeInterpolator interpolator;

    ShopCarNumShowRunnable(MainActivity activity) {
        // Accelerate-decelerate is used when no curve is given. ShopCarNumAppearRunnable passes an
        // overshoot curve instead.
        this(activity, new AccelerateDecelerateInterpolator());
    }

    ShopCarNumShowRunnable(MainActivity activity, TimeInterpolator interpolator) {
        this.activity = activity;
        this.interpolator = interpolator;
    }

    @Override
    public void run() {
        // At 300 ms this runs twice as long as the 150 ms hide animation. Scale and alpha both end
        // at 1 whatever state they start from.
        activity.mainTabShoppingCarNumTv.animate()
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setInterpolator(interpolator)
                .setDuration(300)
                .start();
    }
}
