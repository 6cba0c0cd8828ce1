/*
 * Turns the order-detail reply loaded by OrderDetailPresenter into view calls. A successful reply
 * shows its data and message, and anything else shows a submit error message.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class DetailSubscriber extends BaseSubscriber {
    final OrderDetailPresenter presenter;

    DetailSubscriber(OrderDetailPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseBean<OrderSubmitBean> result = (BaseBean<OrderSubmitBean>) o;
        handleResult(result);
    }

    /**
     * Picks the view call from the reply. Success passes data, message and the fixed flag true to
     * showSubmitPayment. A null reply shows an empty error string, and a failed reply shows its
     * own message.
     */
    public void handleResult(BaseBean<OrderSubmitBean> result) {
        if (result != null && result.isSuccess()) {
            presenter.getView().showSubmitPayment(result.data, result.message, true);
        } else if (result == null) {
            presenter.getView().showSubmitError("");
        } else {
            presenter.getView().showSubmitError(result.message);
        }
    }
}
