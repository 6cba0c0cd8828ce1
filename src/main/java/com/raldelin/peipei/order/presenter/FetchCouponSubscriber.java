package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * The couponId field holds the position passed to fetchCoupon and goes back to the view on
 * success. A null reply yields an empty error message.
 */
class FetchCouponSubscriber extends BaseSubscriber {
    final CouponPresenter presenter;
    final int couponId;

    FetchCouponSubscriber(CouponPresenter presenter, ErrorView view, int couponId) {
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
            presenter.getView().showCountUpdate(result.message, couponId);
        } else if (result == null) {
            presenter.getView().showRefundResult("");
        } else {
            presenter.getView().showRefundResult(result.message);
        }
    }
}
