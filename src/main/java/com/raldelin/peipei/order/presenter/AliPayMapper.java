/*
 * Maps the server's order text for an Alipay payment inside the payWithAliPay chain. A missing or
 * failed response becomes null and a type 1000 response passes through unchanged. Any other
 * response has its data paid through PayTask, and the string PayTask returns is wrapped in a new
 * bean.
 */
package com.raldelin.peipei.order.presenter;

import com.alipay.sdk.app.PayTask;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;

import rx.functions.Func1;

class AliPayMapper implements Func1<BaseBean<String>, BaseBean<String>> {
    final OrderPayPresenter presenter;

    AliPayMapper(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseBean<String> call(BaseBean<String> submitBean) {
        if (submitBean == null || !submitBean.isSuccess()) {
            return null;
        }
        BaseBean<String> result = new BaseBean<>();
        if( submitBean.type != null && submitBean.type == 1000){
            // type 1000 is passed on without an Alipay payment
            return submitBean;
        }else {
            if (presenter.isViewAttached()) {
                presenter.getView().navigateToPaySuccess();
            }

            PayTask alipay = new PayTask((AbstractBaseActivity) presenter.getView());
            String payCode = alipay.pay(submitBean.data, true);
            // The new bean's type stays null, so OrderSubmitMapper downstream wraps its data in
            // AliPayInfo.
            result.success = "1";
            result.data = payCode;
        }
        return result;
    }
}
