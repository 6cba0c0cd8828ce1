/*
 * Handles the negative button of CustomAlertDialog: it closes the dialog first, then calls
 * onCancel if a callback is set.
 */
package com.raldelin.peipei.widget.dialog;

import android.view.View;

class CustomCancelClickListener implements View.OnClickListener {
	final CustomAlertDialog dialog;

	CustomCancelClickListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.builder.dismiss();
		if (dialog.callback != null) {
			dialog.callback.onCancel();
		}
	}
}
