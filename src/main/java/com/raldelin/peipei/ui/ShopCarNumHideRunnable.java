/*
 * Animates MainActivity's mainTabShoppingCarNumTv to scale 0 and alpha 0 over 150 ms with an
 * accelerating curve.
 */
package com.raldelin.peipei.ui;

import android.view.animation.AccelerateInterpolator;

/**
 * Shrinks and fades the cart badge out.
 */
class ShopCarNumHideRunnable implements Runnable {
    final MainActivity activity;

    ShopCarNumHideRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The badge ends at scale 0 and alpha 0. A show runnable brings it back to 1 from that
        // state.
        activity.mainTabShoppingCarNumTv.animate()
                .scaleX(0)
                .scaleY(0)
                .alpha(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(150)
                .start();
    }
}
