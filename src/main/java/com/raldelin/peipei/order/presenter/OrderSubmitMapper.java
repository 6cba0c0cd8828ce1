/*
 * Second step of the payWithAliPay chain, turning String data into typed data for
 * AliPaySubscriber. Null or failed input becomes null. A type 1000 bean has its JSON parsed into
 * an OrderSubmitBean with the date format yyyy-MM-dd HH:mm:ss, and any other bean has its payment
 * string wrapped in AliPayInfo.
 */
package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.pay.alipay.AliPayInfo;
import com.raldelin.peipei.util.GsonUtils;

import rx.functions.Func1;

class OrderSubmitMapper implements Func1<BaseBean<String>, BaseBean> {
    final OrderPayPresenter presenter;

    OrderSubmitMapper(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseBean call(BaseBean<String> submitBean) {
        if(submitBean == null || !submitBean.isSuccess()){
            return null;
        }
        BaseBean aliPayInfoBean;
        // Example: AliPayMapper's own result has a null type, so it lands in the AliPayInfo
        // branch; only a passed-through type 1000 bean is parsed as JSON.
        if( submitBean.type != null && submitBean.type == 1000){
            aliPayInfoBean = new BaseBean<>();
            aliPayInfoBean.success = submitBean.success;
            aliPayInfoBean.message = submitBean.message;
            aliPayInfoBean.type = submitBean.type;
            aliPayInfoBean.data = GsonUtils.fromJson(submitBean.data, OrderSubmitBean.class, "yyyy-MM-dd HH:mm:ss");
        }else {
            aliPayInfoBean = new BaseBean<>();
            aliPayInfoBean.success = submitBean.success;
            aliPayInfoBean.message = submitBean.message;
            aliPayInfoBean.type = submitBean.type;
            aliPayInfoBean.data = new AliPayInfo(submitBean.data);
        }
        return aliPayInfoBean;
    }
}
