/*
 * Success action for the second-level type load. It casts the received Object to a BaseBean of
 * ProductTypeBean lists and shows its data through showSubTypes while the view is attached.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ProductTypeBean;

import java.util.List;

import rx.functions.Action1;

class SubProductTypesSuccessAction implements Action1 {

    final ProductTypePresenter presenter;

    SubProductTypesSuccessAction(ProductTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        handleSubProductTypes((BaseBean<List<ProductTypeBean>>) o);
    }

    public void handleSubProductTypes(BaseBean<List<ProductTypeBean>> result) {
        if (presenter.isViewAttached()) {
            // A failed reply calls showTypeError with null, so the server's message is not passed
            // on.
            if (result.isSuccess()) {
                presenter.getView().showSubTypes(result.data);
            } else {
                presenter.getView().showTypeError(null);
            }
        }

    }
}
