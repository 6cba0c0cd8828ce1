/*
 * Forwards an item click from the menu sheet's list to its menu-item callback, resolving the
 * clicked position through the sheet's adapter; MenuSheetView's constructor installs it when given
 * a listener.
 */
package com.raldelin.peipei.widget.bottomSheet.view;

import android.view.View;
import android.widget.AdapterView;

class SheetItemClickListener implements AdapterView.OnItemClickListener {
    final MenuSheetView sheet;
    final MenuSheetView.OnMenuItemClickListener callback;

    SheetItemClickListener(MenuSheetView sheet, MenuSheetView.OnMenuItemClickListener callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.callback.onMenuItemClick(this.sheet.adapter.getItemAt(position).getMenuItem());
    }
}
