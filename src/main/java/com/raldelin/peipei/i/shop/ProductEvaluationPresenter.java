/*
 * Loads product evaluations through a ProductCommentApi created in createService(). It returns the
 * Subscription so the caller can cancel the request. Replies reach ProductEvaluationCallback on
 * the Android main thread.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.shop.ProductCommentApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ProductEvaluationView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProductEvaluationPresenter extends BasePresenter<ProductEvaluationView> {

    ProductCommentApi evaluationService;

    public ProductEvaluationPresenter(ProductEvaluationView view) {
        super(view);
    }

    @Override
    public void createService() {
        evaluationService = new ProductCommentApi();
    }

    /**
     * 获取商品评价
     */
    public Subscription loadEvaluations(String filterType, String productId, int page) {
        // filterType, productId and page are forwarded unchanged. The current view is passed so
        // that BaseSubscriber can report stream errors.
        return evaluationService
                .getProductComments(filterType, productId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductEvaluationCallback(this, getView()));
    }
}
