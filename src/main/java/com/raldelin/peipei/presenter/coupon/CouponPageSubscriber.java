/*
 * Feeds each page of coupons to the exchange view, together with a flag that says whether more
 * pages exist. When the reply is null or unsuccessful, it reports an error message instead. Stream
 * errors go to the ErrorView given to BaseSubscriber.
 */
package com.raldelin.peipei.presenter.coupon;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;
import com.raldelin.peipei.view.coupon.CouponExchangeView;

import java.util.List;

class CouponPageSubscriber extends BaseSubscriber {

    final CouponPagePresenter presenter;

    CouponPageSubscriber(CouponPagePresenter presenter, ErrorView errorView) {
        super(errorView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // Unchecked cast of the emitted item to the paginated coupon response.
        handleResponse((BaseBean<BasePaginationBean<List<CouponBean>>>) data);
    }

    public void handleResponse(BaseBean<BasePaginationBean<List<CouponBean>>> data){
        // Rows and hasMoreData() are passed together so the view can decide whether to ask for the
        // next page.
        if(data != null && data.isSuccess()){
            ((CouponExchangeView) presenter.getView()).showExchangedCoupons(data.data.rows, data.data.hasMoreData());
        } else if(data == null) {
            // A null reply shows an empty message rather than null; a failed reply shows the
            // server's message on the next branch.
            presenter.getView().showExchangeError("");
        } else {
            presenter.getView().showExchangeError(data.message);
        }
    }
}
