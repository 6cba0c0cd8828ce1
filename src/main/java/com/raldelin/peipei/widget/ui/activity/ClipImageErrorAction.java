package com.raldelin.peipei.widget.ui.activity;

class ClipImageErrorAction implements rx.functions.Action1 {

	final ClipImageActivity activity;

	ClipImageErrorAction(ClipImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object error) {
		handleError((Throwable) error);
	}

	public void handleError(Throwable error) {
		// errors are ignored
	}
}
