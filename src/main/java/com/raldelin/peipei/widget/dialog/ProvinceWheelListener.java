/*
 * Reacts to a wheel change by looking up the new index in the dialog's cities list, then loading
 * the rows under that city's code in the background for the county wheel. The subscription is
 * added to dialog.subscriptions, and the result reaches CountyListSubscriber on the main thread.
 */
package com.raldelin.peipei.widget.dialog;

import com.raldelin.peipei.reactive.SubscriptionUtils;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.widget.picker.WheelView;
import com.raldelin.peipei.widget.picker.listener.OnWheelChangedListener;
import com.raldelin.peipei.widget.picker.model.PickerItem;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ProvinceWheelListener implements OnWheelChangedListener {
    final CityPickerDialog dialog;

    ProvinceWheelListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        Logger.logDebug("开始获得country数据");
        // The index is resolved against cities, so that list must still hold the entry when the
        // change is reported.
        PickerItem pickerItem = dialog.cities.get(newValue);
        int parentCode = pickerItem.code;

        Subscription subscription = Observable.create(new CountyListOnSubscribe(this, parentCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountyListSubscriber(this), new CountyLoadErrorCallback(this));
        SubscriptionUtils.addSubscription(dialog.subscriptions, subscription);
    }
}
