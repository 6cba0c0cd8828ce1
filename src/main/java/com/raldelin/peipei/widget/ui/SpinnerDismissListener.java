/*
 * When the popup is dismissed, reports that nothing was selected if the popup was still marked
 * shown, and animates the arrow back unless the spinner has none.
 */
package com.raldelin.peipei.widget.ui;

import android.widget.PopupWindow;

class SpinnerDismissListener implements PopupWindow.OnDismissListener {

	final UISpinner spinner;

	SpinnerDismissListener(UISpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onDismiss() {
		// An item click clears popupShown before hiding the popup, so picking an item is not
		// reported as nothing selected.
		if (spinner.popupShown && spinner.nothingSelectedListener != null) {
			spinner.nothingSelectedListener.onNothingSelected(spinner);
		}
		if (!spinner.noArrow) {
			spinner.animateArrow(false);
		}
	}
}
