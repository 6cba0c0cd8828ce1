/*
 * Bridges item clicks from a list or grid to a menu-item callback by looking up the clicked
 * adapter row and passing its wrapped MenuItem on.
 */
package com.raldelin.peipei.widget.bottomSheet.view;

import android.view.View;
import android.widget.AdapterView;

class MenuSheetItemClickListener implements AdapterView.OnItemClickListener {
    final MenuSheetView sheet;
    final MenuSheetView.OnMenuItemClickListener callback;

    MenuSheetItemClickListener(MenuSheetView sheet, MenuSheetView.OnMenuItemClickListener callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The callback's boolean result is not used; disabled rows such as separators and headers
        // are not delivered as clicks by the list.
        this.callback.onMenuItemClick(this.sheet.adapter.getItemAt(position).getMenuItem());
    }
}
