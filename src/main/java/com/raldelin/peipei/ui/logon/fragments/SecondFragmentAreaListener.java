/*
 * Receives the city picker result, copies its ids and names into the second step's area fields and
 * shows the combined name on the area row. Province and city are always copied. A missing district
 * clears both district fields, so a stale district from an earlier pick cannot remain.
 */
package com.raldelin.peipei.ui.logon.fragments;

import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.picker.model.PickerItem;

class SecondFragmentAreaListener implements CityPickerDialog.CityPickedListener {

    final RegisterStepSecondFragment fragment;

    SecondFragmentAreaListener(RegisterStepSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCityPicked(PickerItem province, PickerItem city, PickerItem district) {
        fragment.provinceId = province.id;
        fragment.provinceName = province.name;
        fragment.cityId = city.id;
        fragment.cityName = city.name;
        if (district != null) {
            fragment.districtId = district.id;
            fragment.districtName = district.name;
        } else {
            fragment.districtId = null;
            fragment.districtName = null;
        }
        // A null district adds nothing; with a district, the label is province, city and district
        // names run together.
        fragment.areaTv.setText(fragment.provinceName + fragment.cityName
                + (fragment.districtName != null ? fragment.districtName : ""));
    }
}
