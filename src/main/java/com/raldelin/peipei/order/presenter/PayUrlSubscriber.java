/*
 * Handles the payWithUrl reply after OrderDateMapper, on the main thread. A failed or missing
 * reply shows a pay notice with the message or null. A successful type 1000 reply shows a balance
 * payment with the parsed OrderSubmitBean, and any other successful reply has its data treated as
 * a URL string and shown.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

class PayUrlSubscriber extends BaseSubscriber{
    final OrderPayPresenter presenter;
    PayUrlSubscriber(OrderPayPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        onPayUrlResult((BaseBean) bean);
    }

    public void onPayUrlResult(BaseBean bean) {
        if (!presenter.isViewAttached()) {
            return;
        }

        if(bean == null || !bean.isSuccess()){
            presenter.getView().showPayNotice(bean == null ? null : bean.message);
            return;
        }
        if(bean.type != null && bean.type == 1000){
            presenter.getView().showBalancePay((OrderSubmitBean)bean.data, bean.message);
        }else {
            String url = (String) bean.data;
            presenter.getView().showRefreshResult(url);
        }
    }
}
