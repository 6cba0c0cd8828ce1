/*
 * Handles the reply to ShopCarPresenter.loadCart. While the view is attached, a successful reply
 * shows the cart through showCartItem. A null or failed reply passes null or the server's message
 * to showCartError.
 */
package com.raldelin.peipei.presenter.shopcar;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.car.ShopCarBean;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.car.ShopCartView;

class LoadCartSubscriber extends BasePresenter<ShopCartView>.ViewSubscriber<BaseBean<ShopCarBean>> {

    final ShopCarPresenter presenter;

    LoadCartSubscriber(ShopCarPresenter presenter) {
        // Because ViewSubscriber is an inner class of BasePresenter, the presenter passed in must
        // become its enclosing instance before the field can be set.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<ShopCarBean> data) {
        handleResponse(data);
    }

    public void handleResponse(BaseBean<ShopCarBean> data){
        // A load reply arriving after detach is discarded.
        if(!presenter.isViewAttached()) return;
        if(data != null && data.isSuccess()){
            presenter.getView().showCartItem(data.data);
        } else {
            presenter.getView().showCartError(data != null ? data.message : null);
        }
    }
}
