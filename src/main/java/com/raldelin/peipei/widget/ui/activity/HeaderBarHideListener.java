/*
 * Makes a bar invisible when the animation it listens to ends; the bar is a PicsPreviewActivity's
 * header bar or any view given.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the bar once its slide-out animation has ended.
 */
class HeaderBarHideListener implements Animation.AnimationListener {
    final View bar;

    HeaderBarHideListener(PicsPreviewActivity activity) {
        this(activity.headerBarLayout);
    }

    HeaderBarHideListener(View bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the bar's layout space, so the content doesn't shift.
        bar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
