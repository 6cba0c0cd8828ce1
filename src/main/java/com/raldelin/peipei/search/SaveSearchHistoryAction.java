/*
 * Records a search keyword for the session user as an upsert keyed on keyword plus user id. If a
 * row matches, its date is set to now. Otherwise a new row is inserted with the type, user id,
 * keyword and current date. Either way the database is closed in finally, then true is emitted.
 */
package com.raldelin.peipei.search;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.db.DatabaseManager;
import com.raldelin.peipei.db.SearchHistoryEntity;
import com.raldelin.peipei.db.SearchHistoryEntityDao;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.UserSession;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class SaveSearchHistoryAction implements Observable.OnSubscribe<Boolean> {
    final SearchHistoryApi repository;

    /**
     * Matched by equality against stored keywords, so only an identical string refreshes an
     * existing row; any other text becomes a new row.
     */
    final String keyword;

    /**
     * Written only when a new row is inserted; a refresh keeps the stored type even if this one
     * differs.
     */
    final Long type;

    SaveSearchHistoryAction(SearchHistoryApi repository, String keyword, Long type) {
        this.repository = repository;
        this.keyword = keyword;
        this.type = type;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        saveKeyword(subscriber);

    }

    public void saveKeyword(Subscriber<? super Boolean> subscriber) {
        subscriber.onStart();

        try {
            String userId = UserSession.getString("userId");
            // Unlike the query action, this lookup always includes the userId condition, whatever
            // the session returns.
            QueryBuilder<SearchHistoryEntity> queryBuilder = DatabaseManager.getDaoSession
                    (BaseApplication.getContext()).getSearchHistoryEntityDao().queryBuilder();
            queryBuilder.where(queryBuilder.and(SearchHistoryEntityDao.Properties.keyword.eq
                    (keyword), SearchHistoryEntityDao.Properties.userId.eq(userId)));
            List<SearchHistoryEntity> entities = queryBuilder.build().list();
            // An existing keyword only gets its date refreshed
            if (entities != null && entities.size() > 0) {
                // Only the first match gets a new date; any further duplicates keep their old
                // dates.
                SearchHistoryEntity historyEntity = entities.get(0);
                historyEntity.setDate(new Date());
                DatabaseManager.getDaoSession(BaseApplication.getContext()).update(historyEntity);
            } else {
                SearchHistoryEntity entity = new SearchHistoryEntity();
                entity.setType(type);
                // The session is read again here rather than reusing userId from the lookup.
                entity.setUserId(UserSession.getString("userId"));
                entity.setKeyword(keyword);
                entity.setDate(new Date());
                DatabaseManager.getDaoSession(BaseApplication.getContext()).insert(entity);
            }
        } catch (Exception e) {
            // onError is signalled before the error is logged, and finally then closes the
            // database.
            subscriber.onError(e);
            Logger.logError("保存搜索历史出错", e);
            return;
        } finally {
            DatabaseManager.closeDatabase();
        }

        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
