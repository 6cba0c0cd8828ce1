/*
 * Shows the payment methods loaded by loadPayWays on the PayView. When the reply is missing or
 * failed, it shows a pay error carrying the reply's message, or null if there is no reply. Nothing
 * happens once the view is detached.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.PayWay;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

class PayWaysSubscriber extends BaseSubscriber{
    final OrderPayPresenter presenter;
    PayWaysSubscriber(OrderPayPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        onPayWaysLoaded((BaseBean<List<PayWay>>) bean);
    }

    public void onPayWaysLoaded(BaseBean<List<PayWay>> bean) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if(bean == null || !bean.isSuccess()) {
            presenter.getView().showPayError(bean == null ? null : bean.message);
            return;
        }
        presenter.getView().showPayWays(bean.data);
    }
}
