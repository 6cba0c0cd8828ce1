/*
 * Reacts to a clear-history request by telling an attached view to clear its list. An error
 * instead reports an empty clear result.
 */
package com.raldelin.peipei.search2;

import rx.Subscriber;

class ClearHistoryObserver extends Subscriber<Boolean> {

    final SearchPresenter presenter;

    ClearHistoryObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showClearResult("");
        }
    }

    @Override
    public void onNext(Boolean aBoolean) {
        onCleared(aBoolean);
    }

    /**
     * The Boolean is not consulted, so any emitted value clears the view while it is attached.
     */
    public void onCleared(Boolean isCleared) {
        if (presenter.isViewAttached()) {
            presenter.getView().clearHistory();
        }
    }
}
