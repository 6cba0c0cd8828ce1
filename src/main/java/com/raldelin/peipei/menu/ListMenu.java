/*
 * Subclass of MenuSheetView whose constructor passes null, null, 0 and null upward.
 */
package com.raldelin.peipei.menu;

import com.raldelin.peipei.widget.bottomSheet.view.MenuSheetView;

public class ListMenu extends MenuSheetView {
    protected ListMenu() {
        super(null, null, 0,  null);
    }
}
