/*
 * Takes the province, city and optional district chosen in the city picker and writes them into
 * the activity's location fields and profile bean. It builds a space-joined display name and a
 * comma-joined id string, shows the name on the address row and marks the form as changed.
 */
package com.raldelin.peipei.ui.self;

import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.picker.model.PickerItem;

class CityPickListener implements CityPickerDialog.CityPickedListener {
    final UserInfoActivity activity;

    CityPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityPicked(PickerItem provincePickerItem,
                             PickerItem cityPickerItem,
                             PickerItem districtPickerItem) {
        activity.provinceId = provincePickerItem.id;
        activity.provinceName = provincePickerItem.name;
        activity.cityId = cityPickerItem.id;
        activity.cityName = cityPickerItem.name;

        // A missing district clears the earlier district id and name, so picking only a province
        // and city drops a district kept from a previous pick.
        if (districtPickerItem != null) {
            activity.districtId = districtPickerItem.id;
            activity.districtName = districtPickerItem.name;
        } else {
            activity.districtId = null;
            activity.districtName = null;
        }

        activity.userInfo.PCityName = activity.provinceName + " " + activity.cityName;
        if (null != activity.districtName) {
            activity.userInfo.PCityName += " " + activity.districtName;
        }
        // The id string uses the comma format that showUpdatedInfo splits, e.g. ids 11, 1101 and
        // 110105 give "11,1101,110105", and with no district the result is "11,1101".
        activity.userInfo.PCityId = activity.provinceId + "," + activity.cityId;
        if (null != activity.districtId) {
            activity.userInfo.PCityId += "," + activity.districtId;
        }

        activity.userInfoAddress.setTipText(activity.userInfo.PCityName);
        activity.dataChanged = true;
    }
}
