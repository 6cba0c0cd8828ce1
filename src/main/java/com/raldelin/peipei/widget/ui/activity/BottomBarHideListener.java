package com.raldelin.peipei.widget.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the bar once its slide-out animation has ended.
 */
class BottomBarHideListener implements Animation.AnimationListener {
    final PicsPreviewActivity activity;

    BottomBarHideListener(PicsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
