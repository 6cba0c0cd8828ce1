/*
 * Hides the first right title-bar image; WebViewActivity posts it when calling the page's share
 * script throws.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.view.View;

class HideRightImageOnErrorTask implements Runnable {

	final WebViewActivity activity;

	HideRightImageOnErrorTask(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.titleBar.setRightImage1Visibility1(View.GONE);
	}
}
