/*
 * Shows stored search history on an attached view. A null or empty list is reported through
 * showClearResult instead.
 */
package com.raldelin.peipei.search2;

import com.raldelin.peipei.db.SearchHistoryEntity;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.search.SearchView;

import java.util.List;

class SearchHistoryObserver extends BasePresenter<SearchView>.ViewSubscriber<List<SearchHistoryEntity>> {

    final SearchPresenter presenter;

    SearchHistoryObserver(SearchPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<SearchHistoryEntity> historyEntities) {
        showHistory(historyEntities);
    }

    public void showHistory(List<SearchHistoryEntity> historyEntities) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // For example, a list with zero entries takes the else branch, so showClearResult is
        // called rather than showSearchHistory.
        if(historyEntities != null && historyEntities.size() > 0) {
            presenter.getView().showSearchHistory(historyEntities);
        } else {
            presenter.getView().showClearResult("");
        }
    }
}
