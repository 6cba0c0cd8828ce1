package com.raldelin.peipei.widget.ui.listener;

/**
 * Told when a tab of a UITabLayout is tapped: onTabSelect for a new tab, onTabReselect for the
 * current one.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
