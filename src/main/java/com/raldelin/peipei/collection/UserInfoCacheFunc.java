/*
 * Acts as a map step in the profile load pipeline. It copies the fields of a fetched profile onto
 * the user object kept in UserSession under the key user, then passes the reply on unchanged to
 * the next stage.
 */
package com.raldelin.peipei.collection;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.beans.self.UserInfoBean;
import com.raldelin.peipei.util.UserSession;
import rx.functions.Func1;

class UserInfoCacheFunc implements Func1<BaseBean<UserInfoBean>, BaseBean<UserInfoBean>> {

    final UserInfoPresenter presenter;

    UserInfoCacheFunc(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public BaseBean<UserInfoBean> call(BaseBean<UserInfoBean> baseBean) {
        UserBean user = (UserBean) UserSession.getObject("user");
        // A null reply, or one without data, leaves the session untouched. Either way the same
        // reply object is returned, so the observer downstream still receives it and decides what
        // to show.
        if (baseBean != null && baseBean.data != null) {
            UserInfoBean infoBean = baseBean.data;
            user.CellPhoneUserName = infoBean.CellPhoneUserName;
            user.PetName = infoBean.PetName;
            user.UserImage = infoBean.UserImage;
            user.UserImageRelative = infoBean.UserImageRelative;
            user.CellPhone = infoBean.CellPhone;
            user.MainBusiness = infoBean.MainBusiness;
            user.MainBrand = infoBean.MainBrand;
            user.PCityId = infoBean.PCityId;
            user.PCityName = infoBean.PCityName;
            user.PCityIdNew = infoBean.PCityIdNew;
            user.Address = infoBean.Address;
            user.UserType = infoBean.UserType;
            user.UserTypeText = infoBean.UserTypeText;
            user.Email = infoBean.Email;
            user.RealName = infoBean.RealName;
            user.TelPhone = infoBean.TelPhone;
            user.QQ = infoBean.QQ;
            user.PCity = infoBean.PCity;
            user.IsUse = infoBean.IsUse;
            user.UserDetailType = infoBean.UserDetailType;
            // Writes the updated object back under the same key it was read from, so later reads
            // of user see the fetched values.
            UserSession.putObject("user", user);
        }
        return baseBean;
    }
}
