/*
 * Binds one tab TextView to UIDropDownMenu: a click passes the stored tab view, not the clicked
 * view, to onTabClick.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;
import android.widget.TextView;

class DropDownMenuTextClickListener implements View.OnClickListener {

	final UIDropDownMenu menu;
	final TextView view;

	DropDownMenuTextClickListener(UIDropDownMenu menu, TextView view) {
		this.menu = menu;
		this.view = view;
	}

	@Override
	public void onClick(View clickView) {
		menu.onTabClick(this.view);
	}
}
