/*
 * Handles the reply to ShopCarPresenter.uncheckVendor. While the view is attached, success
 * refreshes the cart through showCartUpdate. A null or failed reply passes null or its message to
 * showDeleteResult.
 */
package com.raldelin.peipei.presenter.shopcar;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.car.ShopCarBean;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.car.ShopCartView;

class UncheckVendorSubscriber extends BasePresenter<ShopCartView>.ViewSubscriber<BaseBean<ShopCarBean>> {

    final ShopCarPresenter presenter;

    UncheckVendorSubscriber(ShopCarPresenter presenter) {
        // ViewSubscriber is inner to BasePresenter, so construction needs an enclosing presenter;
        // the one passed in serves as both that instance and the field.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<ShopCarBean> data) {
        handleResponse(data);
    }

    public void handleResponse(BaseBean<ShopCarBean> data){
        // Replies that come after the view detaches are ignored.
        if(!presenter.isViewAttached()) return;
        if(data != null && data.isSuccess()){
            presenter.getView().showCartUpdate(data.data);
        } else {
            presenter.getView().showDeleteResult(data != null ? data.message : null);
        }
    }
}
