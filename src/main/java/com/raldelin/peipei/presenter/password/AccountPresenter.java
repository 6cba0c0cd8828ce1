/*
 * Drives three PasswordApi calls for one view: a lookup by mobile number, a code check and a
 * password reset. Each result is delivered on the Android main thread. The first two wrap their
 * subscriber in a SubscriberAdapter. update subscribes UpdateSubscriber directly and gives it both
 * password strings. service is set only in createService.
 */
package com.raldelin.peipei.presenter.password;

import com.raldelin.peipei.subscriber.adapter.SubscriberAdapter;
import com.raldelin.peipei.view.community.CommunityView;
import com.raldelin.peipei.password.PasswordApi;
import com.raldelin.peipei.presenter2.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for Community
 *
 */
public class AccountPresenter extends BasePresenter<CommunityView> {
    PasswordApi service;
    public AccountPresenter(CommunityView view) {
        super(view);
    }
    @Override
    public void createService() {
        service = new PasswordApi();
    }
    /**
     * The fetchUrl reply ends in InfoSubscriber, which refreshes the view on success.
     */
    public Subscription queryInfo(String mobile) {
        return service.fetchUrl(mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter(new InfoSubscriber(this)));
    }
    public Subscription submit(String type, String code) {
        return service.checkFindPwdCaptcha(type, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter(new SubmitSubscriber(this)));
    }
    /**
     * The two strings are also kept by UpdateSubscriber and handed back to the view on success.
     */
    public Subscription update(String password, String confirmation) {
        return service.resetPassword(password, confirmation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateSubscriber(this, password, confirmation));
    }
}
