/*
 * Describes one tab: its title and its icon resources for the unselected and selected states.
 */
package com.raldelin.peipei.widget.ui.tabs;

public interface TabItem {

    String getTitle();

    int getIconResId();

    int getSelectedIconResId();
}
