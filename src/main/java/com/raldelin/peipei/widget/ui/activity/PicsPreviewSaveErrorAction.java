/*
 * Shows the generic save-failure toast for any error from the save stream; the Throwable itself is
 * neither shown nor logged.
 */
package com.raldelin.peipei.widget.ui.activity;

import com.raldelin.peipei.R;

class PicsPreviewSaveErrorAction implements rx.functions.Action1 {

	final PicsPreviewActivity activity;

	PicsPreviewSaveErrorAction(PicsPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object error) {
		showSaveError((Throwable) error);
	}

	public void showSaveError(Throwable error) {
		activity.showToast(R.string.picture_preview_save_failure);
	}
}
