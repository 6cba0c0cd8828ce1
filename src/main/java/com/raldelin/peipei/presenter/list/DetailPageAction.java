/*
 * Subscriber for one page of account detail: while the view is attached, a successful result shows
 * the account data plus whether DetailList reports more pages, and failures show the server
 * message, or an empty string for a null response, through showUnbindResult.
 */
package com.raldelin.peipei.presenter.list;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.account.AccountBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * 明细分页加载事件的处理回调函数
 */

class DetailPageAction extends BaseSubscriber {

    final AccountPresenter presenter;

    DetailPageAction(AccountPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        handleDetailPage((BaseBean<AccountBean>) response);
    }

    public void handleDetailPage(BaseBean<AccountBean> response) {
        if (presenter.isViewAttached()) {
            if (response != null && response.isSuccess()) {
                // Assumes a successful response carries data with a non-null DetailList.
                presenter.getView().showAccountInfo(response.data, response.data.DetailList.hasMoreData());
            } else if (response == null) {
                presenter.getView().showUnbindResult("");
            } else {
                presenter.getView().showUnbindResult(response.message);
            }
        }
    }

}
