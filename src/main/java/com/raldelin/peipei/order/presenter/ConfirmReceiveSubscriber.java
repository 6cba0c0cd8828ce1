package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * The position field holds the list position passed to confirmReceive and goes back to the view on
 * success. A null reply yields an empty error message.
 */
class ConfirmReceiveSubscriber extends BaseSubscriber {
    final OrderStatusUpdatePresenter presenter;
    final int position;

    ConfirmReceiveSubscriber(OrderStatusUpdatePresenter presenter, ErrorView view, int position) {
        super(view);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(Object o) {
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }

    public void handleResult(BaseBean<Object> result) {
        // Skips the view when it has detached.
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result != null && result.isSuccess()) {
            presenter.getView().showCountUpdate(result.message, position);
        } else if (result == null) {
            presenter.getView().showRefundResult("");
        } else {
            presenter.getView().showRefundResult(result.message);
        }
    }
}
