/*
 * Loads saved search keywords, newest first, and emits them as one list. When the session holds a
 * user id, only that user's rows are returned. Otherwise no where clause is added and rows for
 * every user come back. The database is closed in finally before onNext runs.
 */
package com.raldelin.peipei.search;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.db.DatabaseManager;
import com.raldelin.peipei.db.SearchHistoryEntity;
import com.raldelin.peipei.db.SearchHistoryEntityDao;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.UserSession;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class QuerySearchHistoryAction implements Observable.OnSubscribe<List<SearchHistoryEntity>> {
    final SearchHistoryApi repository;

    QuerySearchHistoryAction(SearchHistoryApi repository) {
        this.repository = repository;
    }


    @Override
    public void call(Subscriber<? super List<SearchHistoryEntity>> subscriber) {
        queryKeywords(subscriber);
    }

    public void queryKeywords(Subscriber<? super List<SearchHistoryEntity>> subscriber) {
        subscriber.onStart();

        // Still null only if the query throws, and that path returns before onNext, so subscribers
        // never receive null.
        List<SearchHistoryEntity> entities = null;

        try {
            QueryBuilder<SearchHistoryEntity> queryBuilder = DatabaseManager.getDaoSession
                    (BaseApplication.getContext()).getSearchHistoryEntityDao().queryBuilder();
            String userId = UserSession.getString("userId");
            // A user id that isNotEmpty rejects skips the filter entirely; the query does not look
            // for rows with an empty id.
            if (StringUtils.isNotEmpty(userId)) {
                queryBuilder.where(SearchHistoryEntityDao.Properties.userId.eq(userId));
            }
            // Descending date puts the most recently saved or refreshed keyword first.
            queryBuilder.orderDesc(SearchHistoryEntityDao.Properties.date);
            entities = queryBuilder.build().list();
        } catch (Exception e) {
            // The error is logged before onError, and finally still closes the database
            // afterwards.
            Logger.logError("查询历史关键词出错", e);
            subscriber.onError(e);
            return;
        } finally {
            DatabaseManager.closeDatabase();
        }

        subscriber.onNext(entities);
        subscriber.onCompleted();

    }
}
