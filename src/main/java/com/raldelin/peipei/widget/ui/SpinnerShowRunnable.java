/*
 * Work posted to show the spinner's popup when it runs.
 */
package com.raldelin.peipei.widget.ui;

class SpinnerShowRunnable implements Runnable {

	final UISpinner spinner;

	SpinnerShowRunnable(UISpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void run() {
		this.spinner.showPopup();
	}
}
