/*
 * Toggles the check box on each click by passing the inverse of its current state to setChecked.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {

	final UICheckBox box;

	CheckBoxClickListener(UICheckBox box) {
		this.box = box;
	}

	@Override
	public void onClick(View view) {
		box.setChecked(!box.isChecked());
	}
}
