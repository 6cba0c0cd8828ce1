/*
 * Receives the last value of the payWithAliPay chain on the main thread and routes it to the
 * PayView: null becomes a cancel notice, type 1000 a balance payment, and anything else an Alipay
 * result. Nothing is shown once the view is detached, and errors are logged after the base
 * handling.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.pay.alipay.AliPayInfo;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.view.ErrorView;

class AliPaySubscriber extends BaseSubscriber{
    final OrderPayPresenter presenter;
    AliPaySubscriber(OrderPayPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        // The cast is unchecked; the chain ends in OrderSubmitMapper, which emits only a BaseBean
        // or null.
        onAliPayResult((BaseBean)bean);
    }

    public void onAliPayResult(BaseBean bean) {
        if (!presenter.isViewAttached()) {
            return;
        }

        if(bean == null){
            presenter.getView().showPayCancel("error");
            return;
        }
        if( bean.type != null && bean.type == 1000){
            presenter.getView().showBalancePay((OrderSubmitBean)bean.data, bean.message);
        }else {
            presenter.getView().showPayResult((AliPayInfo) bean.data);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.logError("支付宝支付失败", e);
    }
}
