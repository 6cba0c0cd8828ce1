/*
 * Closes the UIDropDownMenu when the view it is attached to is clicked, whatever view that is.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;

class DropDownMenuClickListener implements View.OnClickListener {

	final UIDropDownMenu menu;

	DropDownMenuClickListener(UIDropDownMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		menu.closeMenu();
	}
}
