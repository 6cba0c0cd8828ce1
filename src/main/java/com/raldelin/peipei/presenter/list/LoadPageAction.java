/*
 * Subscriber for PageListPresenter.loadPage that, while the view is attached, calls onLogoutDone
 * on success and otherwise shows the server message, or an empty string for a null response, with
 * showSettingsResult.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class LoadPageAction extends BaseSubscriber {
    final PageListPresenter presenter;

    LoadPageAction(PageListPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        // Cast to BaseBean without a check, so a payload of any other type throws
        // ClassCastException here.
        handleLoadPage((BaseBean<Object>) response);
    }

    /*
    获取到服务器返回的数据
     */
    @SuppressWarnings("unchecked")
    public void handleLoadPage(BaseBean<Object> response) {
        if (presenter.isViewAttached()) {
            if (response != null && response.isSuccess()) {
                presenter.getView().onLogoutDone();
            } else if (response == null) {
                presenter.getView().showSettingsResult("");
            } else {
                presenter.getView().showSettingsResult(response.message);
            }
        }
    }

}
