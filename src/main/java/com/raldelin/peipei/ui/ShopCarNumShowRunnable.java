package com.raldelin.peipei.ui;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Shows the cart badge at full size.
 */
class ShopCarNumShowRunnable implements Runnable {
    final MainActivity activity;

    ShopCarNumShowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mainTabShoppingCarNumTv.animate()
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(300)
                .start();
    }
}
