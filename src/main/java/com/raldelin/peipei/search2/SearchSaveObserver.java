/*
 * Consumes the result of saving a search term. The Boolean is received and discarded, and stream
 * errors are left to ViewSubscriber.
 */
package com.raldelin.peipei.search2;

import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.search.SearchView;

class SearchSaveObserver extends BasePresenter<SearchView>.ViewSubscriber<Boolean>{

    final SearchPresenter presenter;

    SearchSaveObserver(SearchPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    /**
     * Delegates to onSaved, whose empty body is where any reaction to the result would go.
     */
    @Override
    public void onNext(Boolean aBoolean) {
        onSaved(aBoolean);
    }

    // The save result is not shown to the user.
    public void onSaved(Boolean isSaved) {
    }
}
