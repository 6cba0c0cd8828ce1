/*
 * Applies a popup item click to UISpinner: it maps the list position to an adapter index, records
 * it, shows the item's text, hides the popup and notifies any listener.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

	final UISpinner spinner;

	SpinnerItemClickListener(UISpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int which = position;
		// shift past the currently selected index when it is left out of the list
		if (spinner.centerText && (which >= spinner.selectedIndex && which < spinner.adapter.getCount())) {
			which++;
		}
		spinner.selectedIndex = which;
		// Cleared before hidePopup, so the dismiss listener does not report nothing selected.
		spinner.popupShown = false;
		Object item = spinner.adapter.getItemAt(which);
		spinner.adapter.setSelectedPosition(which);
		spinner.setText(item.toString());
		spinner.hidePopup();
		if (spinner.itemSelectedListener != null) {
			spinner.itemSelectedListener.onItemSelected(spinner, which, id, item);
		}
	}
}
