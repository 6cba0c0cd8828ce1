/*
 * Reports the outcome of a picture save by path.
 */
package com.raldelin.peipei.widget.ui.activity;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;

class PicsPreviewSaveResultAction implements rx.functions.Action1 {

	final PicsPreviewActivity activity;

	PicsPreviewSaveResultAction(PicsPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object filePath) {
		showSaveResult((String) filePath);
	}

	public void showSaveResult(String filePath) {
		// A non-empty path is put into the success message; an empty path is shown as the same
		// failure toast that PicsPreviewSaveErrorAction uses.
		if (StringUtils.isNotEmpty(filePath)) {
			activity.showToast(activity.getString(R.string.picture_preview_save_success, filePath));
		} else {
			activity.showToast(R.string.picture_preview_save_failure);
		}
	}
}
