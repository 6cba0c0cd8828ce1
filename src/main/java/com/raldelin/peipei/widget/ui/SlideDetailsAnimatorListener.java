/*
 * Runs when a SlideDetailsLayout slide animation ends; when built with notifyOnEnd it shows the
 * back view if the layout is OPEN and reports the status to any listener.
 */
package com.raldelin.peipei.widget.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideDetailsAnimatorListener extends AnimatorListenerAdapter {

	final SlideDetailsLayout layout;
	final boolean notifyOnEnd;

	SlideDetailsAnimatorListener(SlideDetailsLayout layout, boolean notifyOnEnd) {
		this.layout = layout;
		this.notifyOnEnd = notifyOnEnd;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// With notifyOnEnd false, only the base call runs.
		if (notifyOnEnd) {
			if (layout.status == SlideDetailsLayout.Status.OPEN) {
				layout.showBackView();
			}
			if (layout.listener != null) {
				layout.listener.onStatusChanged(layout.status);
			}
		}
	}
}
