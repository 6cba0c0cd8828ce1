package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * On success the view gets the message and the couponId given at subscribe time. A null or failed
 * reply goes to showStatusError, with an empty string for null.
 */
class ReceiveCouponSubscriber extends BaseSubscriber {
    final CouponPresenter presenter;
    final int couponId;

    ReceiveCouponSubscriber(CouponPresenter presenter, ErrorView view, int couponId) {
        super(view);
        this.presenter = presenter;
        this.couponId = couponId;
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
            presenter.getView().showStatusUpdate(result.message, couponId);
        } else if (result == null) {
            presenter.getView().showStatusError("");
        } else {
            presenter.getView().showStatusError(result.message);
        }
    }
}
