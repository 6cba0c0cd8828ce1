package com.raldelin.peipei.widget.picker.listener;

import com.raldelin.peipei.widget.picker.WheelView;

/**
 * Told when an item row of a wheel is tapped.
 */
public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
