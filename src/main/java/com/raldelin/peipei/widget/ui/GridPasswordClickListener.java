/*
 * Opens the soft keyboard for UIGridPasswordView whenever the view it is attached to is clicked.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;

class GridPasswordClickListener implements View.OnClickListener {

	final UIGridPasswordView view;

	GridPasswordClickListener(UIGridPasswordView view) {
		this.view = view;
	}

	@Override
	public void onClick(View view) {
		this.view.showKeyboard();
	}
}
