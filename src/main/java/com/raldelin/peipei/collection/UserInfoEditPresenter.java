/*
 * Drives the profile edit screen with three independent requests: uploading an avatar, saving
 * edited info and reloading the profile. Each request delivers on the main thread to its own
 * observer, which reports back through getView.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.self.UserInfoBean;
import com.raldelin.peipei.mine.UserInfoApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.self.ProfileEditView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoEditPresenter extends BasePresenter<ProfileEditView> {

    UserInfoApi model;

    public UserInfoEditPresenter(ProfileEditView view) {
        super(view);
    }

    @Override
    public void createService() {
        // model is assigned only here, so every request method below depends on this having run
        // first.
        model = new UserInfoApi();
    }

    /**
     * The image path goes both to the request and to the observer, so the success callback can
     * show the same local file.
     */
    public Subscription uploadAvatar(String imagePath){
        return model.fetchUrl(imagePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarUploadObserver(this, getView(), imagePath));
    }

    public Subscription saveUserInfo(UserInfoBean userInfoBean) {
        return model.updateMyUserInfo(userInfoBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoSaveObserver(this, getView()));
    }

    public Subscription loadUserInfo() {
        return model.fetchSubmitPreId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoLoadObserver(this, getView()));
    }
}
