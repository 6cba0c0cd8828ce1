/*
 * Backs the search screen with four requests against SearchHistoryApi: keyword lookup, saving a
 * search, loading history and clearing it. Each result is observed on the main thread by its own
 * observer, and each returned Subscription lets the caller cancel it.
 */
package com.raldelin.peipei.search2;

import com.raldelin.peipei.search.SearchHistoryApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.search.SearchView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchPresenter extends BasePresenter<SearchView> {

    SearchHistoryApi model;

    public SearchPresenter(SearchView view) {
        super(view);
    }

    /**
     * model is created only here, so every load, save or clear method needs this to have run
     * first.
     */
    @Override
    public void createService() {
        model = new SearchHistoryApi();
    }

    public Subscription loadKeyWords() {
        return model.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KeyWordObserver(this));
    }

    /**
     * id and key are handed unchanged to saveSearchHistory. Its Boolean result goes to
     * SearchSaveObserver.
     */
    public Subscription saveSearch(Long id, String key) {
        return model.saveSearchHistory(id, key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchSaveObserver(this));
    }

    public Subscription loadHistory() {
        return model.getSearchHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchHistoryObserver(this));
    }

    public Subscription clearHistory() {
        return model.clearSearchHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearHistoryObserver(this));
    }

}
