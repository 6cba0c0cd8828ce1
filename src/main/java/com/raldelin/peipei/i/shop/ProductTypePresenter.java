/*
 * Loads product type lists through a KeyWordMenuApi created in createService(): first-level types,
 * and the types under a chosen category. It subscribes with separate success and error actions, so
 * there is no completion handler. Each call returns its Subscription for cancellation.
 */
package com.raldelin.peipei.i.shop;

import com.raldelin.peipei.shop.KeyWordMenuApi;
import com.raldelin.peipei.beans.shop.ProductTypeBean;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.callback.ProductTypeView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProductTypePresenter extends BasePresenter<ProductTypeView> {

    KeyWordMenuApi typeService;

    public ProductTypePresenter(ProductTypeView view) {
        super(view);
    }

    @Override
    public void createService() {
        typeService = new KeyWordMenuApi();
    }

    /**
     * 获得一级类型列表
     */
    public Subscription loadProductTypes() {
        // ProductTypeBean.class is passed to the service together with the request. The result
        // goes to ProductTypesSuccessAction and errors go to ProductTypesErrorAction.
        return typeService.getKeyWordMenuFirst(ProductTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductTypesSuccessAction(this), new ProductTypesErrorAction(this));

    }

    /**
     * 获得指定分类下的类型列表
     */
    public Subscription loadSubProductTypes(String categoryId) {
        // categoryId is forwarded unchanged. The second-level success and error actions report
        // through showSubTypes and showError.
        return typeService.getKeyWordMenuSecond(categoryId, ProductTypeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubProductTypesSuccessAction(this),
                        new SubProductTypesErrorAction(this));
    }

}
