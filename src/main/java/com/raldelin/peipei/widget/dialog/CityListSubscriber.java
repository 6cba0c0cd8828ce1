/*
 * Main-thread action that takes the map emitted by CityAndCountyOnSubscribe and replaces the
 * dialog's city and county lists with its "cities" and "counties" entries. It then refreshes both
 * wheels.
 */
package com.raldelin.peipei.widget.dialog;

import com.raldelin.peipei.widget.picker.model.PickerItem;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

class CityListSubscriber implements Action1 {
    final CityWheelListener parent;

    CityListSubscriber(CityWheelListener parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        showCitiesAndCounties((Map<String, ArrayList<PickerItem>>) o);
    }

    public void showCitiesAndCounties(Map<String, ArrayList<PickerItem>> dataList) {
        ArrayList<PickerItem> cityList = dataList.get("cities");
        ArrayList<PickerItem> countyList = dataList.get("counties");

        //重新填充city列表
        parent.dialog.cities.clear();
        parent.dialog.cities.addAll(cityList);
        // invalidateWheel follows the refill so the wheel re-reads the new count from its adapter.
        // Index 0 is selected because the counties were queried for the first city.
        parent.dialog.cityWheel.invalidateWheel(true);
        parent.dialog.cityWheel.setCurrentItem(0, false);

        //重新填充county列表
        parent.dialog.countries.clear();
        parent.dialog.countries.addAll(countyList);
        parent.dialog.countryWheel.invalidateWheel(true);
        parent.dialog.countryWheel.setCurrentItem(0, false);
    }
}
