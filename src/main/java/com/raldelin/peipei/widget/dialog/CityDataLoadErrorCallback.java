/*
 * Rx error action for the initial city data load: it casts the received object to Throwable and
 * logs it under a fixed message, leaving the dialog's state unchanged.
 */
package com.raldelin.peipei.widget.dialog;

import com.raldelin.peipei.util.Logger;

import rx.functions.Action1;

/**
 * 加载城市数据失败
 */
class CityDataLoadErrorCallback implements Action1 {
    final CityPickerDialog dialog;

    CityDataLoadErrorCallback(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Object o) {
        logError((Throwable) o);
    }

    public void logError(Throwable throwable) {
        Logger.logError("加载城市数据失败", throwable);
    }
}
