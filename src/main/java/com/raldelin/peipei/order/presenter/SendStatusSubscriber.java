/*
 * Reports an OrderStatusPresenter status reply as a status update or a status error. It holds no
 * list position.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class SendStatusSubscriber extends BaseSubscriber {
    final OrderStatusPresenter presenter;

    SendStatusSubscriber(OrderStatusPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }

    /**
     * Skipped when the view has detached. A null reply shows an empty error string, and a failed
     * reply shows its message.
     */
    public void handleResult(BaseBean<Object> result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result != null && result.isSuccess()) {
            // The fixed value -1 goes in the position argument, because there is no stored
            // position to pass.
            presenter.getView().showStatusUpdate(result.message, -1);
        } else if (result == null) {
            presenter.getView().showStatusError("");
        } else {
            presenter.getView().showStatusError(result.message);
        }
    }
}
