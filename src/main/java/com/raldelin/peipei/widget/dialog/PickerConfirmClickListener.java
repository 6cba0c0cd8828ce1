/*
 * Confirm-button handler that reports the item under each wheel to the callback, then dismisses
 * the dialog.
 */
package com.raldelin.peipei.widget.dialog;

import android.view.View;

import com.raldelin.peipei.widget.picker.model.PickerItem;

/**
 * 设置选项选择确定事件
 */
class PickerConfirmClickListener implements View.OnClickListener {
    final CityPickerDialog dialog;
    final CityPickerDialog.CityPickedListener callback;

    PickerConfirmClickListener(CityPickerDialog dialog, CityPickerDialog.CityPickedListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // An empty list gives null for that level instead of an index lookup. For example, a
        // province without cities reports (province, null, null). The dialog is dismissed even
        // when no callback is set.
        if (callback != null) {
            PickerItem province = dialog.provinces.size() > 0 ?
                    dialog.provinces.get(dialog.provinceWheel.getCurrentItem()) : null;
            PickerItem city = dialog.cities.size() > 0 ?
                    dialog.cities.get(dialog.cityWheel.getCurrentItem()) : null;
            PickerItem country = dialog.countries.size() > 0 ?
                    dialog.countries.get(dialog.countryWheel.getCurrentItem()) : null;
            callback.onCityPicked(province, city, country);
        }
        dialog.dismiss();
    }
}
