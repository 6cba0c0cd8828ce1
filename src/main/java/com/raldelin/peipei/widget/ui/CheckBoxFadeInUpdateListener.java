/*
 * Feeds the animated value straight into the box's drawing progress and redraws; once it reaches 1
 * the animation ends and, when a listener is attached, the box is marked checked and the listener
 * is told.
 */
package com.raldelin.peipei.widget.ui;

import android.animation.ValueAnimator;

class CheckBoxFadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final UICheckBox box;

	CheckBoxFadeInUpdateListener(UICheckBox box) {
		this.box = box;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		this.box.progress = (Float) animation.getAnimatedValue();
		this.box.invalidate();
		if (this.box.progress >= 1.0F) {
			this.box.animating = false;
			if (this.box.checkedListener != null) {
				this.box.checked = true;
				this.box.checkedListener.onCheckedChanged(this.box, this.box.checked);
			}
		}
	}
}
