package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * On success the view gets the message and the position given at subscribe time. A null or failed
 * reply goes to showStatusError, with an empty string for null.
 */
class ConfirmSendSubscriber extends BaseSubscriber {
    final OrderStatusUpdatePresenter presenter;
    final int position;

    ConfirmSendSubscriber(OrderStatusUpdatePresenter presenter, ErrorView view, int position) {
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
            presenter.getView().showStatusUpdate(result.message, position);
        } else if (result == null) {
            presenter.getView().showStatusError("");
        } else {
            presenter.getView().showStatusError(result.message);
        }
    }
}
