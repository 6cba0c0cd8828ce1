/*
 * Delivers a shop's recommended items. On success, the list goes to showRecommends on the view
 * cast to ShopDetailView. A null or failed response reports through showShopShareResult. Stream
 * errors are left to BaseSubscriber, which receives the error view.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.shop.ShopDetailRecommendBean;
import com.raldelin.peipei.subscriber.BaseSubscriber;
import com.raldelin.peipei.view.ErrorView;
import com.raldelin.peipei.callback.ShopDetailView;

import java.util.List;

class RecommendSubscriber extends BaseSubscriber {
    final ShopInfoPresenter presenter;

    RecommendSubscriber(ShopInfoPresenter presenter, ErrorView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleRecommend((BaseBean<List<ShopDetailRecommendBean>>) o);
    }

    /**
     * The success branch casts the presenter's view to ShopDetailView, so the view must also
     * implement that type.
     */
    public void handleRecommend(BaseBean<List<ShopDetailRecommendBean>> bean) {
        if (bean == null || !bean.isSuccess()) {
            if (bean == null) {
                // A null response sends an empty message, not null.
                presenter.getView().showShopShareResult("");
            } else {
                presenter.getView().showShopShareResult(bean.message);
            }
        } else {
            ((ShopDetailView) presenter.getView()).showRecommends(bean.data);
        }
    }
}
