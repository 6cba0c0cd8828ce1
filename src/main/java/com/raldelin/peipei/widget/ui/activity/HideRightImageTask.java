/*
 * Hides the first right title-bar image; it is posted at each page start, before any share info
 * arrives.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.view.View;

class HideRightImageTask implements Runnable {

	final WebViewActivity activity;

	HideRightImageTask(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.titleBar.setRightImage1Visibility1(View.GONE);
	}
}
