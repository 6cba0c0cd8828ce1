/*
 * Grows the box's drawn size from a fixed 10 toward toSize while blending the paint color, and
 * redraws on every frame.
 */
package com.raldelin.peipei.widget.ui;

import android.animation.ValueAnimator;

class CheckBoxUncheckAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final UICheckBox box;

	CheckBoxUncheckAnimatorListener(UICheckBox box) {
		this.box = box;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float progress = (Float) animation.getAnimatedValue();
		// Example: with toSize 30, a value of 0.5 gives 10 + 20 × 0.5 = 20.
		box.currentSize = (int) (10.0F + (box.toSize - 10) * progress);
		box.paint.setColor(box.blendColor(progress, box.checkedColor, box.uncheckedColor));
		box.invalidate();
		// Both animation flags are cleared before finishUnchecking runs, so that call finds the
		// box idle.
		if (progress >= 1.0F) {
			box.animating = false;
			box.unchecking = false;
			box.finishUnchecking();
		}
	}
}
