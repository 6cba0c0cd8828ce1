package com.raldelin.peipei.order.presenter;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.util.GsonUtils;

import rx.functions.Func1;

/**
 * Parses type 1000 data into an OrderSubmitBean using the "yyyy-MM-dd HH:mm:ss" date format. Other
 * beans pass through with their String data.
 */
class OrderDateMapper implements Func1<BaseBean<String>, BaseBean> {
    final OrderPayPresenter presenter;

    OrderDateMapper(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseBean call(BaseBean<String> submitBean) {
        // A missing or failed response passes through, so PayUrlSubscriber shows its message.
        if(submitBean == null || !submitBean.isSuccess()){
            return submitBean;
        }
        if(submitBean.type != null && submitBean.type == 1000){
            BaseBean aliPayInfoBean = new BaseBean<>();
            aliPayInfoBean.success = submitBean.success;
            aliPayInfoBean.message = submitBean.message;
            aliPayInfoBean.type = submitBean.type;
            aliPayInfoBean.data = GsonUtils.fromJson(submitBean.data, OrderSubmitBean.class, "yyyy-MM-dd HH:mm:ss");
            return aliPayInfoBean;
        }else {
            return submitBean;
        }
    }
}
