/*
 * Loads the user's profile for the profile screen. The reply passes through UserInfoCacheFunc on
 * an io thread, so the session copy is updated before UserInfoObserver shows it on the main
 * thread.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.mine.MyUserInfoApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.self.ProfileView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<ProfileView> {

    MyUserInfoApi model;

    public UserInfoPresenter(ProfileView view) {
        super(view);
    }

    /**
     * model is assigned only here, so loadUserInfo depends on this having run first.
     */
    @Override
    public void createService() {
        model = new MyUserInfoApi();
    }


    public Subscription loadUserInfo() {
        // The fetched profile is copied into the stored user before it reaches the view.
        return model.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new UserInfoCacheFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this, getView()));
    }
}
