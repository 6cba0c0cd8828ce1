/*
 * Submits a mobile number and content through FeedbackApi.addFeedBack and sends the reply, on the
 * Android main thread, to a LoginSubscriber.
 */
package com.raldelin.peipei.presenter.feedback;

import com.raldelin.peipei.feedback.FeedbackApi;
import com.raldelin.peipei.view.feedback.FeedbackView;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter<FeedbackView> {
    FeedbackApi service;
    public LoginPresenter(FeedbackView view) {
        super(view);
    }
    @Override
    public void createService() {
        service = new FeedbackApi();
    }
    /**
     * service is assigned only in createService, which must run before this call.
     */
    public Subscription login(String mobile, String content) {
        return service.addFeedBack(mobile, content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, getView()));
    }
}
