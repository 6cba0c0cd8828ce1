/*
 * Shows the title bar's left text; it is posted after a page finishes loading with back history.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.view.View;

class ShowLeftTextTask implements Runnable {

	final WebViewActivity activity;

	ShowLeftTextTask(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.titleBar.setLeftTextVisibility(View.VISIBLE);
	}
}
