/*
 * Handles messages for a CityPickerDialog by clearing the city list, the county list or both, and
 * returning the affected wheels to their first row. Nothing is done once the target is null or the
 * dialog is no longer showing.
 */
package com.raldelin.peipei.widget.dialog;

import android.os.Message;

import com.raldelin.peipei.handler.WeakHandler;

class AreaPickerHandler extends WeakHandler<CityPickerDialog> {
    /**
     * All the work goes through this reference, while the target handed to super is only checked
     * for null.
     */
    final CityPickerDialog dialog;

    AreaPickerHandler(CityPickerDialog dialog, CityPickerDialog target) {
        super(target);
        this.dialog = dialog;
    }

    @Override
    protected void onMessage(CityPickerDialog target, Message msg) {
        // Messages that arrive after the dialog has been hidden are dropped.
        if (target != null && dialog.isShowing()) {
            switch (msg.what) {
                // Value 11 clears both the city and the county lists. Each clear is followed by
                // invalidateWheel, so the wheel re-reads its item count from the adapter.
                case 11: {
                    // 重置城市和区县选择器
                    dialog.cities.clear();
                    dialog.cityWheel.invalidateWheel(true);
                    dialog.cityWheel.setCurrentItem(0, false);

                    dialog.countries.clear();
                    dialog.countryWheel.invalidateWheel(true);
                    dialog.countryWheel.setCurrentItem(0, false);
                    break;
                }
                // Value 12 clears only the counties and leaves the cities as they are.
                case 12: {
                    // 重置区县选择器
                    dialog.countries.clear();
                    dialog.countryWheel.invalidateWheel(true);
                    dialog.countryWheel.setCurrentItem(0, false);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
