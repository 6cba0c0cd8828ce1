/*
 * Handles the reply to OrderPresenter.createOrder. It either passes the submitted order to the
 * view or shows a message.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class SubmitOrderSubscriber extends BaseSubscriber {
    final OrderPresenter presenter;

    SubmitOrderSubscriber(OrderPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseBean<OrderSubmitBean> result = (BaseBean<OrderSubmitBean>) o;
        handleResult(result);
    }

    /**
     * Skips everything if the view has detached. On success result.data goes to showSubmitResult.
     * A null reply sends an empty string to showCancelResult, and a failed reply sends its message
     * there.
     */
    public void handleResult(BaseBean<OrderSubmitBean> result) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (result != null && result.isSuccess()) {
            presenter.getView().showSubmitResult(result.data);
        } else if (result == null){
            presenter.getView().showCancelResult("");
        } else {
            presenter.getView().showCancelResult(result.message);
        }
    }
}
