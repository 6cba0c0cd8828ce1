/*
 * Handles double taps on ClipImageView by posting a ZoomRunnable centred on the tapped point,
 * about one frame (16 ms) later.
 */
package com.raldelin.peipei.widget.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ClipImageGestureListener extends GestureDetector.SimpleOnGestureListener {

	final ClipImageView view;

	ClipImageGestureListener(ClipImageView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {

		if (!view.animating) {
			float x = event.getX(), y = event.getY();
			// Below bigScale the view zooms in to it; at or above bigScale it zooms back to
			// baseScale.
			if (view.currentScale() < view.bigScale) {
				view.postDelayed(view.new ZoomRunnable(view.bigScale, x, y), 16);
			} else {
				view.postDelayed(view.new ZoomRunnable(view.baseScale, x, y), 16);
			}
			// Set at once, so further double taps are ignored while this flag stays set.
			view.animating = true;
		}
		return true;
	}
}
