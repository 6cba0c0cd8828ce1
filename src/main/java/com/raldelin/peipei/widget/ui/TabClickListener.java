/*
 * Handles tab clicks in UITabLayout using the position stored in each tab view's tag.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final UITabLayout tabLayout;

	TabClickListener(UITabLayout layout) {
		tabLayout = layout;
	}

	@Override
	public void onClick(View view) {
		// The tag must hold an Integer; a click on another tab switches to it and reports a
		// selection, while a click on the current tab reports a reselect.
		int position = (Integer) view.getTag();
		if (tabLayout.currentTab != position) {
			tabLayout.setCurrentTab(position);
			if (tabLayout.tabListener != null) {
				tabLayout.tabListener.onTabSelect(position);
			}
		} else if (tabLayout.tabListener != null) {
			tabLayout.tabListener.onTabReselect(position);
		}
	}
}
