package com.raldelin.peipei.widget.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the bar as its slide-in animation starts.
 */
class BottomBarShowListener implements Animation.AnimationListener {
    final PicsPreviewActivity activity;

    BottomBarShowListener(PicsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
