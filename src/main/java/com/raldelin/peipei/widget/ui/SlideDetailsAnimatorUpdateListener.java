/*
 * Copies each animated value into the layout's offset and requests a layout pass on every frame.
 */
package com.raldelin.peipei.widget.ui;

import android.animation.ValueAnimator;

class SlideDetailsAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final SlideDetailsLayout layout;

	SlideDetailsAnimatorUpdateListener(SlideDetailsLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		this.layout.offset = (Float) animation.getAnimatedValue();
		this.layout.requestLayout();
	}
}
