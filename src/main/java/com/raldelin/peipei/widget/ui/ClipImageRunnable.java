/*
 * Work posted to make ClipImageView settle its scale when it runs.
 */
package com.raldelin.peipei.widget.ui;

class ClipImageRunnable implements Runnable {

	final ClipImageView view;

	ClipImageRunnable(ClipImageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.settleScale();
	}
}
