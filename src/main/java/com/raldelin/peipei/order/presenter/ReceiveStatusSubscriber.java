/*
 * Reports an OrderStatusPresenter status reply as a count update or a refund-result message.
 * Unlike the subscribers that store a list position, this one holds none.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class ReceiveStatusSubscriber extends BaseSubscriber {
    final OrderStatusPresenter presenter;

    ReceiveStatusSubscriber(OrderStatusPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }

    /**
     * Does nothing if the view has detached. A null reply shows an empty string, and a failed one
     * shows its message.
     */
    public void handleResult(BaseBean<Object> result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result != null && result.isSuccess()) {
            // The fixed value -1 fills the position argument, because this subscriber has no
            // position field.
            presenter.getView().showCountUpdate(result.message, -1);
        } else if (result == null) {
            presenter.getView().showRefundResult("");
        } else {
            presenter.getView().showRefundResult(result.message);
        }
    }
}
