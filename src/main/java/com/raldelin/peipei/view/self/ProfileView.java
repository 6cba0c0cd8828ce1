/*
 * Declares how a profile screen receives user info or a profile error string.
 */
package com.raldelin.peipei.view.self;

import com.raldelin.peipei.beans.self.UserInfoBean;
import com.raldelin.peipei.view.ErrorView;

public interface ProfileView extends ErrorView {
    void showUserInfo(UserInfoBean userInfoBean);

    void showProfileError(String result);
}
