/*
 * Handles a tap in the city switch list: the tapped city is looked up by position, posted on the
 * RxBus tag TAG_CITY_SWITCH, and the switch screen is closed with its finish animation.
 */
package com.raldelin.peipei.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.beans.top.CityBean;

class CitySwitchItemClickListener implements AdapterView.OnItemClickListener{
    final CitySwitchActivity activity;

    CitySwitchItemClickListener(CitySwitchActivity a){
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.cityList directly, so that list must follow the adapter's item
        // order.
        CityBean cityBean = activity.cityList.get(position);
        RxBus.get().post("TAG_CITY_SWITCH", cityBean);
        activity.finishWithAnimation();
    }
}
