/*
 * Rx flatMap step that splits a list of strings into an observable emitting each element in list
 * order, then completing.
 */
package com.raldelin.peipei.api2;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ListObservableFactory implements Func1<List<String>, Observable<String>> {

    final BaseApi service;

    ListObservableFactory(BaseApi service) {
        this.service = service;
    }

    @Override
    public Observable<String> call(List<String> dps) {
        return Observable.from(dps);
    }

}
