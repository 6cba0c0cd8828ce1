/*
 * Sends form, verification and lookup requests through RegisterApi and hands each reply, on the
 * main thread, to its subscriber, which updates the MessageView. Each method returns the
 * Subscription for the caller to keep or cancel. fetchInfo and fetchInfoPair wrap their
 * subscribers in SubscriberAdapter, while submitForm and loadData subscribe directly.
 */
package com.raldelin.peipei.pay.form;

import com.raldelin.peipei.register.RegisterApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.subscriber.adapter.SubscriberAdapter;
import com.raldelin.peipei.view.message.MessageView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FormPresenter extends BasePresenter<MessageView> {

    /**
     * Stays null until createService runs, so the request methods must not be called before it.
     */
    RegisterApi orderApi;

    public FormPresenter(MessageView view) {
        super(view);
    }

    @Override
    public void createService() {
        orderApi = new RegisterApi();
    }

    public Subscription fetchInfo(String url) {
        return orderApi.fetchUrl(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter(new ActionSubscriber(this)));
    }

    public Subscription fetchInfoPair(String dest, String src) {
        return orderApi.verifyRegisterSmsCode(dest, src)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter(new StatusSubscriber(this)));
    }

    public Subscription submitForm(String userId, String moveVersionRequest, String favoritesRequest, String getWxRequest, String getCashRequest, String place, String getCashLog, String gradeRequest, String voice) {
        return orderApi.registerUser(userId, moveVersionRequest, favoritesRequest, getWxRequest, getCashRequest, place, getCashLog, gradeRequest, voice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmSubscriber(this, userId, getCashLog));
    }

    public Subscription loadData() {
        return orderApi.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextSubscriber(this, getView()));
    }
}
