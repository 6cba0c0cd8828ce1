/*
 * Receives the province, city and county picked in a city picker dialog opened from TestActivity
 * and shows a toast of the three names joined with no separator.
 */
package com.raldelin.peipei.ui;

import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.picker.model.PickerItem;

class CityPickerListener implements CityPickerDialog.CityPickedListener{
    final TestActivity activity;

    CityPickerListener(TestActivity a){
        activity = a;
    }

    @Override
    public void onCityPicked(PickerItem province, PickerItem city, PickerItem county) {
        ToastUtils.show(province.name+city.name+county.name);
    }
}
