/*
 * Drives a shrinking animation on UICheckBox: the animated fraction is inverted, so the drawn size
 * moves from toSize back to fromSize and the paint color blends with it, redrawing on each frame.
 */
package com.raldelin.peipei.widget.ui;

import android.animation.ValueAnimator;

class CheckBoxCheckedAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final UICheckBox box;

	CheckBoxCheckedAnimatorListener(UICheckBox box) {
		this.box = box;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float fraction = (Float) animation.getAnimatedValue();
		float progress = 1.0F - fraction;
		// Example: with fromSize 10 and toSize 30, a fraction of 0.25 gives progress 0.75 and a
		// size of 10 + 20 × 0.75 = 25.
		box.currentSize = (int) (box.fromSize + (box.toSize - box.fromSize) * progress);
		box.paint.setColor(box.blendColor(progress, box.checkedColor, box.uncheckedColor));
		box.invalidate();
		// On the last frame the box stops animating; the checked flag is cleared and reported only
		// when a listener is attached.
		if (fraction >= 1.0F) {
			box.animating = false;
			if (box.checkedListener != null) {
				box.checked = false;
				box.checkedListener.onCheckedChanged(box, box.checked);
			}
		}
	}
}
