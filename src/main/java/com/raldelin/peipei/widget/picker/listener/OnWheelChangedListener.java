package com.raldelin.peipei.widget.picker.listener;

import com.raldelin.peipei.widget.picker.WheelView;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
