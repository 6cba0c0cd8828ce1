/*
 * Reacts to a wheel change by looking up the new index in the dialog's provinces list, then
 * reloading the cities and counties under that province's code in the background. The query runs
 * on the io scheduler, its result is applied on the main thread, and the subscription is recorded
 * in dialog.subscriptions.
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

class CityWheelListener implements OnWheelChangedListener {
    final CityPickerDialog dialog;

    CityWheelListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        //province发生变化
        PickerItem pickerItem = dialog.provinces.get(newValue);
        int parentCode = pickerItem.code;

        Subscription subscription = Observable.create(new CityAndCountyOnSubscribe(this, parentCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityListSubscriber(this), new CityLoadErrorCallback(this));
        SubscriptionUtils.addSubscription(dialog.subscriptions, subscription);
        // This line logs as soon as the query is scheduled, because subscribe returns before the
        // background work finishes.
        Logger.logDebug("获取city数据结束");
    }
}
