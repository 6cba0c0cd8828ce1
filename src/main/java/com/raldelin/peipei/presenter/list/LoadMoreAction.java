/*
 * Subscriber for PageListPresenter's filtered load: only while the view is attached, success calls
 * showAccountCleared, and a failed response shows its message, or an empty string when null,
 * through showLogoutResult.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class LoadMoreAction extends BaseSubscriber {

    final PageListPresenter presenter;

    LoadMoreAction(PageListPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        // The response is cast to BaseBean without a check, so any other type throws
        // ClassCastException here.
        handleLoadMore((BaseBean<Object>) response);
    }

    public void handleLoadMore(BaseBean<Object> response) {
        if (presenter.isViewAttached()) {
            if (response != null && response.isSuccess()) {
                presenter.getView().showAccountCleared();
            } else if (response == null) {
                presenter.getView().showLogoutResult("");
            } else {
                presenter.getView().showLogoutResult(response.message);
            }
        }
    }

}
