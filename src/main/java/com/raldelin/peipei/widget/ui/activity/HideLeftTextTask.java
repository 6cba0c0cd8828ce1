/*
 * Hides the title bar's left text; it is posted to the title bar so it runs on the UI thread.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.view.View;

class HideLeftTextTask implements Runnable {

	final WebViewActivity activity;

	HideLeftTextTask(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.titleBar.setLeftTextVisibility(View.GONE);
	}
}
