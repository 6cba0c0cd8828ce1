/*
 * Handles one page of product comments for ShopCommentPresenter, on the branch where isShopDetail
 * is false. Like ShopCommentCallback, it is a bound inner ViewSubscriber with a typed onNext. It
 * sends successful pages to showComments and failures to showCommentError, and only while a view
 * is attached.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.shop.ShopCommentBean;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ShopCommentView;

import java.util.List;

class ShopCommentCallback2
        extends BasePresenter<ShopCommentView>.ViewSubscriber<BaseBean<BasePaginationBean<List<ShopCommentBean>>>> {

    final ShopCommentPresenter presenter;

    ShopCommentCallback2(ShopCommentPresenter presenter) {
        // The qualified presenter.super() call sets the presenter as this inner subscriber's
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean<BasePaginationBean<List<ShopCommentBean>>> o) {
        handleShopComments((BaseBean<BasePaginationBean<List<ShopCommentBean>>>) o);
    }

    public void handleShopComments(BaseBean<BasePaginationBean<List<ShopCommentBean>>> result) {
        if (presenter.isViewAttached()) {
            // A null reply is treated as a failure, and its message becomes null.
            if (result != null && result.isSuccess()) {
                presenter.getView().showComments(result.data.rows, result.data.hasMoreData());
            } else {
                presenter.getView().showCommentError(result != null ? result.message : null);
            }
        }
    }
}
