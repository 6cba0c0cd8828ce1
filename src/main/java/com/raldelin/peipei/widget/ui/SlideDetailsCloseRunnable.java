/*
 * Work posted to call open(false) on the SlideDetailsLayout when it runs.
 */
package com.raldelin.peipei.widget.ui;

class SlideDetailsCloseRunnable implements Runnable {

	final SlideDetailsLayout layout;

	SlideDetailsCloseRunnable(SlideDetailsLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		this.layout.open(false);
	}
}
