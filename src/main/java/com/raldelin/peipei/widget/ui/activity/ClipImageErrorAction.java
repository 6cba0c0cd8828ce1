package com.raldelin.peipei.widget.ui.activity;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;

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
		// The screen stays open, so the user can try again or cancel.
		LoadingDialogs.dismiss(activity);
		ToastUtils.show(R.string.clip_image_activity_failure);
	}
}
