/*
 * Shows the keyword list returned for the search screen. When the reply is null or unsuccessful,
 * it shows a search error with the server's message instead.
 */
package com.raldelin.peipei.search2;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.search.KeyWordBean;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.search.SearchView;

import java.util.List;

class KeyWordObserver extends BasePresenter<SearchView>.ViewSubscriber<BaseBean<List<KeyWordBean>>> {

    final SearchPresenter presenter;

    KeyWordObserver(SearchPresenter presenter) {
        // The qualified super call binds this ViewSubscriber, an inner class of BasePresenter, to
        // the given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<List<KeyWordBean>> baseBean) {
        showKeyWords(baseBean);
    }

    public void showKeyWords(BaseBean<List<KeyWordBean>> baseBean) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (baseBean != null && baseBean.isSuccess()) {
            presenter.getView().showKeyWords(baseBean.data);
        } else {
            // A null reply has no message to show, so an empty string stands in for it.
            presenter.getView().showSearchError(baseBean == null ? "" : baseBean.message);
        }
    }
}
