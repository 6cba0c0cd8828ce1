/*
 * Passes the filter options loaded by ProductDetailPresenter to its view. Stream errors are left
 * to BaseSubscriber, which receives the view given at construction.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopDetailProductCategoryBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;

/**
 * 加载所有筛选项条件.
 */
class CategoryCallback extends BaseSubscriber {

    final ProductDetailPresenter presenter;

    CategoryCallback(ProductDetailPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The value arrives already processed by CheckedItemMarker, so preselected items carry
        // checkStatus "1".
        handleCategories((BaseBean<ShopDetailProductCategoryBean>) o);
    }

    public void handleCategories(BaseBean<ShopDetailProductCategoryBean> result) {
        // There are three outcomes: success shows the data and message, a null result reports an
        // empty string, and a failed result reports its own message.
        if (result != null && result.isSuccess()) {
            presenter.getView().showCategory(result.data, result.message);
        } else if (result == null) {
            presenter.getView().showCategoryError("");
        } else {
            presenter.getView().showCategoryError(result.message);
        }
    }
}
