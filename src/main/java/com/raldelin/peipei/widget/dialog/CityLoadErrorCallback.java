/*
 * Error action for the city-and-county reload that follows a province change: it casts the
 * received object to Throwable and logs it, leaving the wheels as they were.
 */
package com.raldelin.peipei.widget.dialog;

import com.raldelin.peipei.util.Logger;

import rx.functions.Action1;

class CityLoadErrorCallback implements Action1 {
    final CityWheelListener parent;

    CityLoadErrorCallback(CityWheelListener parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        logError((Throwable) o);
    }

    public void logError(Throwable throwable) {
        Logger.logError("获取城市失败", throwable);
    }
}
