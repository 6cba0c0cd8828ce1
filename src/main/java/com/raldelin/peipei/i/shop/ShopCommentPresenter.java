/*
 * Loads a page of comments for either a shop or a product through a ShopCommentApi created in
 * createService(). It returns the Subscription for cancellation.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.shop.ShopCommentApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ShopCommentView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 店铺/商品评论.
 */
public class ShopCommentPresenter extends BasePresenter<ShopCommentView> {

    ShopCommentApi commentService;

    public ShopCommentPresenter(ShopCommentView view) {
        super(view);
    }

    @Override
    public void createService() {
        commentService = new ShopCommentApi();
    }

    public Subscription loadShopComments(String id, int page, boolean isShopDetail) {

        // true loads shop comments via getShopComments with ShopCommentCallback. false loads
        // product comments via getProductComments with ShopCommentCallback2. Both deliver on the
        // main thread, and id and page pass through unchanged.
        if (isShopDetail) {
            return commentService.getShopComments(id, page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopCommentCallback(this));
        }

        return commentService.getProductComments(id, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopCommentCallback2(this));
    }
}
