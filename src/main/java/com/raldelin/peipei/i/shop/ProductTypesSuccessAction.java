/*
 * Success action for the first-level type load. It casts the received Object to a BaseBean of
 * ProductTypeBean lists and shows its data through showTypes while the view is attached.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ProductTypeBean;

import java.util.List;

import rx.functions.Action1;

class ProductTypesSuccessAction implements Action1 {

    final ProductTypePresenter presenter;

    ProductTypesSuccessAction(ProductTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        handleProductTypes((BaseBean<List<ProductTypeBean>>) o);
    }

    public void handleProductTypes(BaseBean<List<ProductTypeBean>> result) {
        if (presenter.isViewAttached()) {
            // A failed reply calls showSubTypeError with null, so the server's message is not
            // passed on.
            if (result.isSuccess()) {
                presenter.getView().showTypes(result.data);
            } else {
                presenter.getView().showSubTypeError(null);
            }
        }
    }
}
