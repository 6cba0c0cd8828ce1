/*
 * Main-thread action that replaces the dialog's county list with the emitted one and returns the
 * county wheel to its first row. invalidateWheel follows the refill so the wheel picks up the new
 * size.
 */
package com.raldelin.peipei.widget.dialog;

import com.raldelin.peipei.widget.picker.model.PickerItem;

import java.util.ArrayList;

import rx.functions.Action1;

class CountyListSubscriber implements Action1 {
    final ProvinceWheelListener parent;

    CountyListSubscriber(ProvinceWheelListener parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        showCounties((ArrayList<PickerItem>) o);
    }

    public void showCounties(ArrayList<PickerItem> countyList) {
        parent.dialog.countries.clear();
        parent.dialog.countries.addAll(countyList);
        parent.dialog.countryWheel.invalidateWheel(true);
        parent.dialog.countryWheel.setCurrentItem(0, false);
    }
}
