/*
 * Delivers the payment status reply from submitOrder to the PayView on the main thread. A null or
 * failed reply shows its message, or null when there is no bean, together with the caller's
 * setResult flag. A successful reply shows the OrderSubmitBean data and message, and a detached
 * view gets nothing.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class OrderSubmitSubscriber extends BaseSubscriber{
    final OrderPayPresenter presenter;
    final boolean statusFlag;
    OrderSubmitSubscriber(OrderPayPresenter presenter, ErrorView view, boolean setResult) {
        super(view);
        this.presenter = presenter;
        this.statusFlag = setResult;
    }

    @Override
    public void onNext(Object bean) {
        onOrderSubmitted((BaseBean<OrderSubmitBean>) bean);
    }

    public void onOrderSubmitted(BaseBean<OrderSubmitBean> bean) {
        if (!presenter.isViewAttached()) {
            return;
        }

        if(bean == null || !bean.isSuccess()){
            presenter.getView().showPayStatus(bean == null ? null : bean.message, statusFlag);
            return;
        }
        presenter.getView().showPayRequest(bean.data, bean.message);
    }
}
