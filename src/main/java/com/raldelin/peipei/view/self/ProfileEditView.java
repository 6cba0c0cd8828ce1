/*
 * Declares profile editing callbacks: updated user info, an upload bean delivered with an old url
 * and a small url, and edit error, save and upload failure strings.
 */
package com.raldelin.peipei.view.self;

import com.raldelin.peipei.beans.UploadBean;
import com.raldelin.peipei.beans.self.UserInfoBean;
import com.raldelin.peipei.view.ErrorView;

public interface ProfileEditView extends ErrorView {
    void showUpdatedInfo(UserInfoBean userInfoBean);

    void showUploadResult(UploadBean uploadBean, String oldUrl, String smallUrl);

    void showEditError(String result);

    void showSaveSuccess(String result);

    void showSaveFailure(String result);

    void showUploadFailure(String result);
}
