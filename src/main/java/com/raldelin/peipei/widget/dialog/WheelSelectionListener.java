/*
 * Wheel click handler that moves the wheel to a tapped item through setCurrentItem(itemIndex,
 * true, 500). The call is skipped when the tapped item is already the current one.
 */
package com.raldelin.peipei.widget.dialog;

import com.raldelin.peipei.widget.picker.WheelView;
import com.raldelin.peipei.widget.picker.listener.OnWheelClickedListener;

class WheelSelectionListener implements OnWheelClickedListener {
    final CityPickerDialog dialog;

    WheelSelectionListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClicked(WheelView wheel, int itemIndex) {
        int visibleIndex = wheel.getCurrentItem();
        if (itemIndex != visibleIndex) {
            wheel.setCurrentItem(itemIndex, true, 500);
        }
    }
}
