/*
 * Main-thread action for the initial load: it appends the three lists from AreaDataOnSubscribe's
 * map to the dialog, makes the content visible, and then asks the dialog to restore the preset
 * selection.
 */
package com.raldelin.peipei.widget.dialog;

import com.raldelin.peipei.widget.picker.model.PickerItem;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

/**
 * 地址数据加载完毕
 */
class ProvinceDataLoadedCallback implements Action1 {
    final CityPickerDialog dialog;
    final PickerItem provinceItem;
    final PickerItem cityItem;
    final PickerItem countyItem;

    ProvinceDataLoadedCallback(CityPickerDialog dialog,
                               PickerItem provinceItem,
                               PickerItem cityItem,
                               PickerItem countyItem) {
        this.dialog = dialog;
        this.provinceItem = provinceItem;
        this.cityItem = cityItem;
        this.countyItem = countyItem;
    }

    @Override
    public void call(Object o) {
        applyProvinceData((Map<String, ArrayList<PickerItem>>) o);
    }

    public void applyProvinceData(Map<String, ArrayList<PickerItem>> dataList) {
        // The lists are appended, not replaced, and the key spellings must match those put by
        // AreaDataOnSubscribe. restoreSelection runs only after all three lists are filled and
        // showContent has run.
        dialog.provinces.addAll(dataList.get("provice"));
        dialog.cities.addAll(dataList.get("city"));
        dialog.countries.addAll(dataList.get("country"));
        dialog.showContent();

        //设置省市区的默认选定值
        dialog.restoreSelection(provinceItem, cityItem, countyItem);
    }
}
