/*
 * Work posted to hide the cart count badge by shrinking it to zero scale while fading it out, both
 * over 300 ms; no callback runs at the end.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.raldelin.peipei.animation.ViewAnimator;

class CartNumHideRunnable implements Runnable {

	final UICartNumText text;

	CartNumHideRunnable(UICartNumText text) {
		this.text = text;
	}

	@Override
	public void run() {
		ViewAnimator.of(new
				View[] {text}).setInterpolator(new AccelerateDecelerateInterpolator()).animateScale(1.0F, 0.0F).animateAlpha(1.0F, 0.0F).setDuration(300L)
				.start();
	}
}
