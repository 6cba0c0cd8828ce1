package com.raldelin.peipei.ui;

import android.view.animation.OvershootInterpolator;

/**
 * Pops the cart badge back in from the zero scale it was collapsed to.
 */
class ShopCarNumAppearRunnable extends ShopCarNumShowRunnable {

    ShopCarNumAppearRunnable(MainActivity activity) {
        super(activity, new OvershootInterpolator());
    }
}
