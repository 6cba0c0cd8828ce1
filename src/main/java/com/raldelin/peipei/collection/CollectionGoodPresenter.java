/*
 * Loads pages of collected goods. loadPage builds the request, announces the page through
 * CollectionGoodPageAction, and routes results to CollectionGoodObserver and errors to
 * CollectionGoodErrorAction.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.self.CollectionGoodBean;
import com.raldelin.peipei.mine.ProductCollectionApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.self.CollectionGoodsView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CollectionGoodPresenter extends BasePresenter<CollectionGoodsView> {

    private ProductCollectionApi model;

    public CollectionGoodPresenter(CollectionGoodsView view) {
        super(view);
    }

    @Override
    public void createService() {
        model = new ProductCollectionApi();
    }

    /**
     * createService must have run first, since model is set only there. The returned Subscription
     * lets the caller cancel the request. Because subscribeOn targets the main thread, the page
     * announcement also runs there.
     */
    public Subscription loadPage(int pageIndex) {
        return model.getProductCollections(pageIndex, CollectionGoodBean.class)
                .doOnSubscribe(new CollectionGoodPageAction(this, pageIndex))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionGoodObserver(this), new CollectionGoodErrorAction(this));
    }

}
