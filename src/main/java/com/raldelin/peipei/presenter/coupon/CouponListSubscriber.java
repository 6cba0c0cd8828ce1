/*
 * Turns each coupon-list reply into a call on the presenter's view. A successful reply shows its
 * rows, and any other reply shows an error message. Errors raised by the stream itself go to the
 * ErrorView handed to BaseSubscriber.
 */
package com.raldelin.peipei.presenter.coupon;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;
import com.raldelin.peipei.view.coupon.CouponListView;

import java.util.List;

class CouponListSubscriber extends BaseSubscriber {

    final CouponListPresenter presenter;

    CouponListSubscriber(CouponListPresenter presenter, ErrorView errorView) {
        super(errorView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // Unchecked cast: the stream from loadCoupons is expected to carry paginated coupon beans.
        handleResponse((BaseBean<BasePaginationBean<List<CouponBean>>>) data);
    }

    public void handleResponse(BaseBean<BasePaginationBean<List<CouponBean>>> data){
        // Drops the reply once the view has detached, so a late response never touches a view that
        // is gone.
        if(!presenter.isViewAttached()) return;
        if(data != null && data.isSuccess()){
            ((CouponListView) presenter.getView()).showCouponList(data.data.rows);
        } else {
            // Both a null reply and a failed one land here; a null reply passes a null message.
            presenter.getView().showCouponError(data != null ? data.message : null);
        }
    }
}
