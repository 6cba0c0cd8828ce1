/*
 * Plain TabItem holding a tab's title and its normal and selected icon resource ids. The fields
 * are public and mutable, and each getter returns its field unchanged.
 */
package com.raldelin.peipei.widget.ui.tabs;

public class SimpleTabItem implements TabItem {
    public String title;
    public int iconResId;
    public int selectedIconResId;

    public SimpleTabItem(String title, int iconResId, int selectedIconResId) {
        this.title = title;
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int getSelectedIconResId() {
        return selectedIconResId;
    }
}
