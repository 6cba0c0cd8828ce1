/*
 * Passes one page of product evaluations to ProductEvaluationPresenter's view when the view is
 * attached. Stream errors are left to BaseSubscriber with the view given at construction.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ProductEvaluationBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * 商品评价.
 */
class ProductEvaluationCallback extends BaseSubscriber {

    final ProductEvaluationPresenter presenter;

    ProductEvaluationCallback(ProductEvaluationPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleEvaluations((BaseBean<ProductEvaluationBean>) o);
    }

    public void handleEvaluations(BaseBean<ProductEvaluationBean> result) {
        if (presenter.isViewAttached()) {
            if (result != null && result.isSuccess()) {
                // hasMoreData() is read from the nested list wrapper inside data, not from data
                // itself, while the whole data object goes to the view.
                presenter.getView().showEvaluation(result.data, result.data.list.hasMoreData());
            } else if (result == null) {
                presenter.getView().showEvaluationError("");
            } else {
                presenter.getView().showEvaluationError(result.message);
            }
        }
    }
}
