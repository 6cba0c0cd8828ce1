/*
 * Handles the delete key for UIGridPasswordView by scanning the password slots from the last one
 * backward.
 */
package com.raldelin.peipei.widget.ui;

import com.raldelin.peipei.widget.ui.gridPasswordView.imebugfixer.ImeDelBugFixedEditText;

class GridPasswordDeleteListener implements ImeDelBugFixedEditText.DeleteKeyListener {

	final UIGridPasswordView view;

	GridPasswordDeleteListener(UIGridPasswordView view) {
		this.view = view;
	}

	// clears the last entered digit
	@Override
	public void onDeleteKey() {
		// Empty trailing slots only have their digit view cleared; the first filled slot found is
		// emptied and the display refreshed, and the scan stops, so with slots [1, 2, null, null]
		// one press clears slot 1.
		for (int i = this.view.passwordValues.length - 1; i >= 0; i--) {
			if (this.view.passwordValues[i] != null) {
				this.view.passwordValues[i] = null;
				this.view.digitViews[i].setText(null);
				this.view.refreshDisplay();
				break;
			} else {
				this.view.digitViews[i].setText(null);
			}
		}
	}
}
