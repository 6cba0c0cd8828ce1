/*
 * Routes the payWithWeChat reply to the PayView on the main thread. A missing or failed reply
 * shows a balance error. A successful type 1000 reply shows a balance payment, and any other
 * successful one starts the WeChat payment. No mapper runs in this chain, so the data must already
 * be an OrderSubmitBean or a PayWayWeChatBean when it arrives, or the casts throw.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.beans.order.PayWayWeChatBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class WeChatPaySubscriber extends BaseSubscriber{
    final OrderPayPresenter presenter;
    WeChatPaySubscriber(OrderPayPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        onWeChatResult((BaseBean) bean);
    }

    public void onWeChatResult(BaseBean bean) {
        if (!presenter.isViewAttached()) {
            return;
        }

        if(bean == null || !bean.isSuccess()){
            presenter.getView().showBalanceError(bean == null ? null : bean.message);
            return;
        }
        if( bean.type != null && bean.type == 1000){
            presenter.getView().showBalancePay((OrderSubmitBean)bean.data, bean.message);
        }else {
            presenter.getView().showWeChatPay((PayWayWeChatBean) bean.data);
        }
    }
}
