/*
 * Makes a bar visible when the animation it listens to starts; the bar is a PicsPreviewActivity's
 * header bar or any view given.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the bar as its slide-in animation starts.
 */
class HeaderBarShowListener implements Animation.AnimationListener {
    final View bar;

    HeaderBarShowListener(PicsPreviewActivity activity) {
        this(activity.headerBarLayout);
    }

    HeaderBarShowListener(View bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Shown at the start, so the slide-in is visible from its first frame.
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
