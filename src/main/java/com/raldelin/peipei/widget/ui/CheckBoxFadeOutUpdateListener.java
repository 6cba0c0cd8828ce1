/*
 * Reverse of the fade-in: drawing progress falls as 1 minus the animated value, so 0.25 in draws
 * at 0.75, and the final frame ends the animation and calls resetState.
 */
package com.raldelin.peipei.widget.ui;

import android.animation.ValueAnimator;

class CheckBoxFadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final UICheckBox box;

	CheckBoxFadeOutUpdateListener(UICheckBox box) {
		this.box = box;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float progress = (Float) animation.getAnimatedValue();
		box.progress = 1.0F - progress;
		box.invalidate();
		if (progress >= 1.0F) {
			box.animating = false;
			box.resetState();
		}
	}
}
