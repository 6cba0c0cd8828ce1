/*
 * Maps the reply to a product comment onto the review view's two message calls.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class OrderListSubscriber extends BaseSubscriber {
    final OrderListPresenter presenter;

    OrderListSubscriber(OrderListPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked, so an item that is not a BaseBean throws ClassCastException here.
        BaseBean<Object> result = (BaseBean<Object>) o;
        handleResult(result);
    }

    /**
     * A successful reply sends its message to showReviewError. A null reply sends an empty string
     * to showReviewResult, and a failed reply sends its own message there.
     */
    public void handleResult(BaseBean<Object> result) {
        if (result != null && result.isSuccess()) {
            presenter.getView().showReviewError(result.message);
        } else if (result == null){
            presenter.getView().showReviewResult("");
        } else {
            presenter.getView().showReviewResult(result.message);
        }
    }
}
