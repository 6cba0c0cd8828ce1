/*
 * Joins the remote hot-keyword request with local search-history storage. Each of the three
 * storage methods wraps an action in Observable.create and subscribes on Schedulers.io(). No
 * database work happens until subscription, and it then runs off the caller's thread. Each new
 * subscription repeats the work.
 */
package com.raldelin.peipei.search;

import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.search.KeyWordBean;
import com.raldelin.peipei.db.SearchHistoryEntity;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SearchHistoryApi extends BaseApi {
    /*获取热门搜索关键词*/
    public Observable<BaseBean<List<KeyWordBean>>> fetchSubmitPreId() {
        // Null params are passed, so this call adds no keys of its own.
        return postListDirect("http://api.shop.example/home/GetHotKeyWord", null, KeyWordBean.class);
    }

    /**
     * 保存搜索记录
     */
    public Observable<Boolean> saveSearchHistory(Long type, String keyword) {
        return Observable.create(new SaveSearchHistoryAction(this, keyword, type)).subscribeOn
                (Schedulers.io());
    }

    public Observable<List<SearchHistoryEntity>> getSearchHistory() {
        return Observable.create(new QuerySearchHistoryAction(this)).subscribeOn(Schedulers.io());
    }


    public Observable<Boolean> clearSearchHistory() {
        return Observable.create(new ClearSearchHistoryAction(this)).subscribeOn(Schedulers.io());
    }
}
