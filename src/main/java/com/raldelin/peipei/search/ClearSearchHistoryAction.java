/*
 * Deletes all stored search-history rows when subscribed, then emits true and completes. The
 * database is closed in finally on both paths. On failure, onError fires first and the close
 * follows. On success, the close runs before onNext.
 */
package com.raldelin.peipei.search;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.db.DatabaseManager;

import rx.Observable;
import rx.Subscriber;

class ClearSearchHistoryAction implements Observable.OnSubscribe<Boolean> {
    final SearchHistoryApi repository;

    ClearSearchHistoryAction(SearchHistoryApi repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        clearHistory(subscriber);
    }

    public void clearHistory(Subscriber<? super Boolean> subscriber) {
        subscriber.onStart();

        try {
            // deleteAll applies no user filter, so history for every user id is removed.
            DatabaseManager.getDaoSession(BaseApplication.getContext()).getSearchHistoryEntityDao().deleteAll();
        } catch (Exception e) {
            subscriber.onError(e);
            return;
        } finally {
            DatabaseManager.closeDatabase();
        }

        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
