/*
 * Counterpart of the hide animation: it grows the cart count badge from zero scale and zero alpha
 * back to full size and opacity over 300 ms.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.raldelin.peipei.animation.ViewAnimator;

class CartNumShowRunnable implements Runnable {

	final UICartNumText text;

	CartNumShowRunnable(UICartNumText text) {
		this.text = text;
	}

	@Override
	public void run() {
		ViewAnimator.of(new
				View[] {text}).setInterpolator(new AccelerateDecelerateInterpolator()).animateScale(0.0F, 1.0F).animateAlpha(0.0F, 1.0F).setDuration(300L)
				.start();
	}
}
