/*
 * Delivers the order info fetched by OrderPresenter to the view, either as the order bean or as an
 * error message.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class OrderSubscriber extends BaseSubscriber {
    final OrderPresenter presenter;

    OrderSubscriber(OrderPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseBean<OrderBean> result = (BaseBean<OrderBean>) o;
        handleResult(result);
    }

    /**
     * Returns without effect if the view has detached. Success passes result.data as it is, which
     * may be null. A null reply shows an empty error, and a failed reply shows its server message.
     */
    public void handleResult(BaseBean<OrderBean> result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result != null && result.isSuccess()) {
            presenter.getView().showOrder(result.data);
        } else if (result == null) {
            presenter.getView().showOrderError("");
        } else {
            presenter.getView().showOrderError(result.message);
        }
    }
}
