/*
 * Clears the clip view's bitmap when run, so it no longer shows or holds the loaded image.
 */
package com.raldelin.peipei.widget.ui.activity;

class ClipImageClearAction implements Runnable {

	final ClipImageActivity activity;

	ClipImageClearAction(ClipImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mClipImageView.setImageBitmap(null);
	}
}
