/*
 * Writes the badge count into its text view once the pulse animation ends, showing 99+ for any
 * count above 99, so 100 appears as 99+ and 99 as 99.
 */
package com.raldelin.peipei.widget.ui;

import android.app.Activity;

import com.raldelin.peipei.animation.AnimatorCallbacks;

class CartNumBadgeCallback implements AnimatorCallbacks.EndCallback {

	final CartNumBadgeRunnable badge;

	CartNumBadgeCallback(CartNumBadgeRunnable badge) {
		this.badge = badge;
	}

	@Override
	public void onEnd() {
		// The update is skipped when the view is null or its Activity is finishing; the view's
		// context must be an Activity for this cast.
		if (badge.text != null && !((Activity) badge.text.getContext()).isFinishing()) {
			badge.text.setText(String.valueOf(badge.count > 99 ? "99+" : badge.count));
		}
	}
}
