/*
 * Turns a paginated order-list reply into either a list update or an error message on the attached
 * view.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

class OrderSearchSubscriber extends BaseSubscriber {
    final OrderSearchPresenter presenter;

    OrderSearchSubscriber(OrderSearchPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // Only the outer BaseBean type is checked at run time; the nested generic types are not.
        BaseBean<BasePaginationBean<List<OrderSubmitBean>>> result = (BaseBean<BasePaginationBean<List<OrderSubmitBean>>>) o;
        handleResult(result);
    }

    /**
     * Drops the reply if the view has detached. On success the page's rows and hasMoreData() go to
     * showOrderList, so data must be non-null on a successful reply or a NullPointerException
     * follows. A null reply shows an empty error string, and a failed one shows its message.
     */
    public void handleResult(BaseBean<BasePaginationBean<List<OrderSubmitBean>>> result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result != null && result.isSuccess()) {
            presenter.getView().showOrderList(result.data.rows, result.data.hasMoreData());
        } else if (result == null) {
            presenter.getView().showListError("");
        } else {
            presenter.getView().showListError(result.message);
        }
    }
}
