package com.raldelin.peipei.ui;

import android.view.animation.OvershootInterpolator;

/**
 * Pops the cart badge back in from the zero scale it was collapsed to.
 */
class ShopCarNumAppearRunnable implements Runnable {
    final MainActivity activity;

    ShopCarNumAppearRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mainTabShoppingCarNumTv.animate()
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(300)
                .start();
    }
}
