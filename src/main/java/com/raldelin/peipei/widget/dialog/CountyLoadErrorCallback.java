/*
 * Error action for the background county query: it casts the received object to Throwable and logs
 * it, leaving the county list unchanged.
 */
package com.raldelin.peipei.widget.dialog;

import com.raldelin.peipei.util.Logger;

import rx.functions.Action1;

class CountyLoadErrorCallback implements Action1 {
    final ProvinceWheelListener parent;

    CountyLoadErrorCallback(ProvinceWheelListener parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        logError((Throwable) o);
    }

    public void logError(Throwable throwable) {
        Logger.logError("获取县城失败", throwable);
    }
}
