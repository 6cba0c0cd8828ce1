/*
 * Work posted to pulse the cart count badge: it scales the view up to 1.2 and back to 1.0 over 400
 * ms, then hands itself to CartNumBadgeCallback to write the new count.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.raldelin.peipei.animation.ViewAnimator;

class CartNumBadgeRunnable implements Runnable {

	final UICartNumText text;
	final int count;

	CartNumBadgeRunnable(UICartNumText text, int count) {
		this.text = text;
		this.count = count;
	}

	@Override
	public void run() {
		ViewAnimator.of(new View[]{text}).animateScale(1.0F, 1.2F, 1.0F)
				.setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400L)
				.setEndCallback(new CartNumBadgeCallback(this)).start();
	}
}
