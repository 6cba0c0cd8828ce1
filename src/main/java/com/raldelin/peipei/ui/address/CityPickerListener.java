/*
 * Receives the region chosen in CityPickerDialog and writes its ids and names into
 * AddressAddActivity's fields, which submit and the next picker opening read.
 */
package com.raldelin.peipei.ui.address;

import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.picker.model.PickerItem;

class CityPickerListener implements CityPickerDialog.CityPickedListener
{
    private final AddressAddActivity activity;

    CityPickerListener(AddressAddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCityPicked(PickerItem province, PickerItem city, PickerItem district)
    {
        activity.provinceId = province.id;
        activity.provinceName = province.name;
        activity.cityId = city.id;
        activity.cityName = city.name;
        // A pick without a district sets districtId and districtName to null, and the label then
        // leaves out that part: province P and city C give "P C" instead of "P C D".
        if(district != null)
        {
            activity.districtId = district.id;
            activity.districtName = district.name;
        }
        else
        {
            activity.districtId = null;
            activity.districtName = null;
        }
        activity.cityTv.setText(activity.provinceName+" "+activity.cityName+(activity.districtName != null ? " "+activity.districtName : ""));
    }
}
