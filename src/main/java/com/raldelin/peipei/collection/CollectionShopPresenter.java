/*
 * Loads pages of collected shops. loadPage builds the request, announces the page through
 * CollectionShopPageAction, and routes results to CollectionShopObserver and errors to
 * CollectionShopErrorAction.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.self.CollectionShopBean;
import com.raldelin.peipei.mine.UserCollectionApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.self.CollectionShopView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CollectionShopPresenter extends BasePresenter<CollectionShopView> {

    private UserCollectionApi model;

    public CollectionShopPresenter(CollectionShopView view) {
        super(view);
    }

    @Override
    public void createService() {
        model = new UserCollectionApi();
    }


    /**
     * createService must have run first, since model is set only there. The returned Subscription
     * lets the caller cancel the request. Because subscribeOn targets the main thread, the page
     * announcement also runs there.
     */
    public Subscription loadPage(int pageIndex) {
        return model.getUserCollections(pageIndex, CollectionShopBean.class)
                .doOnSubscribe(new CollectionShopPageAction(this, pageIndex))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionShopObserver(this), new CollectionShopErrorAction(this));
    }


}
