/*
 * Fetches a URL through UrlApi and reports the outcome to its MessageView via ContentSubscriber,
 * delivering results on the Android main thread.
 */
package com.raldelin.peipei.presenter.content;

import com.raldelin.peipei.api.url.UrlApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.message2.MessageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 *   加载页面
 */
public class ContentPresenter extends BasePresenter<MessageView> {

    UrlApi service;

    public ContentPresenter(MessageView view) {
        super(view);
    }

    @Override
    public void createService() {
        service = new UrlApi();
    }

    /**
     * This needs the service set by createService; the returned Subscription lets the caller
     * cancel the request.
     */
    public Subscription loadContent(String url) {
         return service.fetchUrl(url).observeOn(AndroidSchedulers.mainThread()).subscribe(new ContentSubscriber(this));
    }

}
