/*
 * Shows the user's profile as a list of rows and lets the user edit it locally, then saves
 * everything in one request. initLogic creates the presenter and starts the load. The presenter
 * answers through the ProfileEditView methods, and showUpdatedInfo stores the bean in userInfo and
 * fills the rows. Tapping a row opens a text dialog or the city picker. Its listener class writes
 * straight into userInfo, updates the row and sets dataChanged. The right title button saves the
 * whole bean. The avatar goes through pick, crop and upload. Leaving with dataChanged set asks for
 * confirmation first.
 */
package com.raldelin.peipei.ui.self;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.UploadBean;
import com.raldelin.peipei.beans.self.UserInfoBean;
import com.raldelin.peipei.collection.UserInfoEditPresenter;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.view.self.ProfileEditView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.ImageChooseUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;
import com.raldelin.peipei.widget.picker.model.PickerItem;
import com.raldelin.peipei.widget.ui.UISettingItem;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class UserInfoActivity extends AbstractBaseActivity implements View.OnClickListener, ProfileEditView {
    /**
     * Opens this screen from any base activity through the base class's startActivity helper. The
     * intent carries no extras, so the profile comes from the presenter's load.
     */
    public static void start(AbstractBaseActivity abstractBaseActivity) {
        startActivity(abstractBaseActivity, new Intent(abstractBaseActivity, UserInfoActivity.class));
    }

    /**
     * The fields are package-private so the view binder can assign them and the listener classes
     * in this package can update them.
     */
    @Bind(R.id.user_info_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.user_info_header_root_layout)
    RelativeLayout headerRootLayout;
    @Bind(R.id.user_info_header_title_tv)
    BaseTextView headerTitleTv;
    @Bind(R.id.user_info_header_arrow_iv)
    BaseImageView userInfoHeaderArrowIv;
    @Bind(R.id.user_info_header_avatar_iv)
    BaseImageView headerAvatarIv;
    @Bind(R.id.user_info_ppnum)
    UISettingItem userInfoPpnum;
    @Bind(R.id.user_info_user_type)
    UISettingItem userInfoUserType;
    @Bind(R.id.user_info_user_name)
    UISettingItem userInfoUserName;
    @Bind(R.id.user_info_user_real_name)
    UISettingItem userInfoUserRealName;
    @Bind(R.id.user_info_cellphone)
    UISettingItem userInfoCellphone;
    @Bind(R.id.user_info_address)
    UISettingItem userInfoAddress;
    @Bind(R.id.user_info_address_detail)
    UISettingItem userInfoAddressDetail;
    @Bind(R.id.user_info_business)
    UISettingItem userInfoBusiness;
    @Bind(R.id.user_info_main_brand)
    UISettingItem userInfoMainBrand;

    /**
     * 个人数据
     */
    UserInfoBean userInfo = null;
    /**
     * 省份
     */
    String provinceName = "", cityName = "", districtName = "";
    /**
     * Set by parsing userInfo.PCityId in showUpdatedInfo or by CityPickListener. They are passed
     * to the city picker as its initial selection.
     */
    Integer provinceId = null, cityId = null, districtId = null;
    /**
     * mark data changed
     */
    boolean dataChanged = false;

    /**
     * Presenter
     */
    private UserInfoEditPresenter presenter;

    /**
     * The layout resource for this screen. It must contain every id the view binder looks up,
     * because each lookup is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.user_info;
    }

    /**
     * Every field used here must already be bound, or these calls throw NullPointerException. All
     * rows share this activity as their click listener, and onClick tells them apart by view id.
     */
    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);

        headerRootLayout.setOnClickListener(this);
        userInfoPpnum.setOnClickListener(this);
        userInfoUserType.setOnClickListener(this);
        userInfoUserName.setOnClickListener(this);
        userInfoUserRealName.setOnClickListener(this);
        userInfoCellphone.setOnClickListener(this);
        userInfoAddress.setOnClickListener(this);
        userInfoAddressDetail.setOnClickListener(this);
        userInfoBusiness.setOnClickListener(this);
        userInfoMainBrand.setOnClickListener(this);
    }

    /**
     * The presenter is created before the first request because the save and upload calls use it
     * later. The load's subscription is registered with the base class through addSubscription.
     */
    @Override
    public void initLogic() {
        presenter = new UserInfoEditPresenter(this);
        addSubscription(presenter.loadUserInfo());
    }

    /**
     * save
     */
    @Override
    public void onRightClick() {
        // Nothing is saved until a loaded bean exists. The whole bean, with all local edits, goes
        // out in one save request.
        if (userInfo == null) return;
        showTip(R.string.operation_ing);
        addSubscription(presenter.saveUserInfo(userInfo));
    }

    @Override
    public void onClick(View view) {
        // Most editable rows return early while userInfo is null, so taps before the load finishes
        // do nothing. The id and type rows never edit; they only show a message saying they cannot
        // be changed.
        switch (view.getId()) {
            case R.id.user_info_header_root_layout:
                if (userInfo == null) break;
                //头像
                ImageChooseUtils.chooseImage(this);
                break;
            case R.id.user_info_ppnum: //user id
                showAlertDialog(getString(R.string.alert),
                        getString(R.string.user_info_ppnum_not_allow_edit),
                        null);
                break;
            case R.id.user_info_user_type: //user type
                showAlertDialog(getString(R.string.alert),
                        getString(R.string.user_info_usertype_not_allow_edit),
                        null);
                break;
            case R.id.user_info_user_name: //user nick
                if (userInfo == null) break;
                // Each text row opens the same kind of dialog, prefilled with the current value.
                // The dialog is set not to cancel on back or on an outside touch. Its listener
                // validates the new text and writes it back.
                new CommonEditTextDialog.Builder()
                        .setTitle(getString(R.string.user_info_user_name))
                        .setHint(getString(R.string.user_info_user_name_hint))
                        .setText(userInfo.PetName)
                        .setSingleLine(false)
                        .setCancelOnTouchOutside(false)
                        .setCancelable(false)
                        .setCallback(new UserInfoNameListener(this))
                        .build()
                        .showDialog(this.getSupportFragmentManager());
                break;
            case R.id.user_info_user_real_name: //realname
                if (userInfo == null) break;
                new CommonEditTextDialog.Builder()
                        .setTitle(getString(R.string.user_info_user_real_name))
                        .setHint(getString(R.string.user_info_user_real_name_hint))
                        .setText(userInfo.RealName)
                        .setSingleLine(false)
                        .setCancelOnTouchOutside(false)
                        .setCancelable(false)
                        .setCallback(new UserInfoRealNameListener(this))
                        .build()
                        .showDialog(this.getSupportFragmentManager());
                break;
            case R.id.user_info_cellphone://cellphone
                if (userInfo == null) break;
                new CommonEditTextDialog.Builder()
                        .setTitle(getString(R.string.user_info_cellphone))
                        .setHint(getString(R.string.user_info_cellphone_hint))
                        .setText(userInfo.CellPhone)
                        .setSingleLine(false)
                        .setCancelOnTouchOutside(false)
                        .setCancelable(false)
                        .setInputType(1)
                        .setCallback(new UserInfoCellphoneListener(this))
                        .build()
                        .showDialog(this.getSupportFragmentManager());
                break;
            case R.id.user_info_address://地址
                if (userInfo == null) break;
                // The current ids and names are passed as the picker's initial selection.
                // CityPickListener writes the new choice back into these same fields and into
                // userInfo.
                new CityPickerDialog(this,
                        new PickerItem(provinceId, null, provinceName, null),
                        new PickerItem(cityId, null, cityName, null),
                        new PickerItem(districtId, null, districtName, null),
                        new CityPickListener(this))
                        .show();
                break;
            case R.id.user_info_address_detail://详细地址
                if (userInfo == null) break;
                new CommonEditTextDialog.Builder()
                        .setTitle(getString(R.string.user_info_address_detail))
                        .setHint(getString(R.string.user_info_address_detail_hint))
                        .setText(userInfo.Address)
                        .setSingleLine(false)
                        .setCancelOnTouchOutside(false)
                        .setCancelable(false)
                        .setCallback(new UserInfoAddressDetailListener(this))
                        .build()
                        .showDialog(this.getSupportFragmentManager());
                break;
            case R.id.user_info_business://主营业务
                if (userInfo == null) break;
                new CommonEditTextDialog.Builder()
                        .setTitle(getString(R.string.user_info_business))
                        .setHint(getString(R.string.user_info_business_hint))
                        .setText(userInfo.MainBusiness)
                        .setSingleLine(false)
                        .setCancelOnTouchOutside(false)
                        .setCancelable(false)
                        .setCallback(new UserInfoBusinessListener(this))
                        .build()
                        .showDialog(this.getSupportFragmentManager());
                break;
            case R.id.user_info_main_brand://主营品牌
                if (userInfo == null) break;
                new CommonEditTextDialog.Builder()
                        .setTitle(getString(R.string.user_info_main_brand))
                        .setHint(getString(R.string.user_info_main_brand_hint))
                        .setText(userInfo.MainBrand)
                        .setSingleLine(false)
                        .setCancelOnTouchOutside(false)
                        .setCancelable(false)
                        .setCallback(new UserInfoMainBrandListener(this))
                        .build()
                        .showDialog(this.getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick or crop, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 903://获取图片
                    // Takes the first path in the chooser's select_result list and crops it into a
                    // new file made by FileUtils.createImageFile. The next case handles a result
                    // whose output extra holds the cropped file's path.
                    ImageChooseUtils.cropImage(this,
                            data.getStringArrayListExtra("select_result").get(0),
                            FileUtils.createImageFile(this).getAbsolutePath());
                    break;
                case 2028://裁减好的图片
                    String imagePath = data.getStringExtra("output");
                    // Shows the uploading tip and then uploads the cropped file. The upload
                    // callbacks below remove the tip with hideLoading.
                    showTip(R.string.uploading);
                    addSubscription(presenter.uploadAvatar(imagePath));
                    break;
            }
        }
    }

    @Override
    public void showUpdatedInfo(UserInfoBean editUserInfoBean) {
        // Replaces the whole bean. Each row shows an empty string when its field is null or empty.
        userInfo = editUserInfoBean;
        // Without an image URL, the avatar shows the default placeholder.
        if (StringUtils.isNotEmpty(userInfo.UserImage)) {
            ImageLoader.loadFromActivity(this, headerAvatarIv, userInfo.UserImage);
        } else {
            headerAvatarIv.setImageResource(R.drawable.img_default_placeholder);
        }
        userInfoPpnum.setTipText(StringUtils.isNotEmpty(userInfo.UserName) ? userInfo.UserName : "");
        userInfoUserType.setTipText(StringUtils.isNotEmpty(userInfo.UserTypeText) ? userInfo.UserTypeText : "");
        userInfoUserName.setTipText(StringUtils.isNotEmpty(userInfo.PetName) ? userInfo.PetName : "");
        userInfoUserRealName.setTipText(StringUtils.isNotEmpty(userInfo.RealName) ? userInfo.RealName : "");
        userInfoCellphone.setTipText(StringUtils.isNotEmpty(userInfo.CellPhone) ? userInfo.CellPhone : "");
        userInfoAddress.setTipText(StringUtils.isNotEmpty(editUserInfoBean.PCityName) ? editUserInfoBean.PCityName : "");
        userInfoAddressDetail.setTipText(StringUtils.isNotEmpty(editUserInfoBean.Address) ? editUserInfoBean.Address : "");
        userInfoBusiness.setTipText(StringUtils.isNotEmpty(editUserInfoBean.MainBusiness) ? editUserInfoBean.MainBusiness : "");
        userInfoMainBrand.setTipText(StringUtils.isNotEmpty(editUserInfoBean.MainBrand) ? editUserInfoBean.MainBrand : "");

        // PCityId holds up to three comma-separated ids, and each part must parse as an integer.
        // For example, "11,1101,110105" sets province 11, city 1101 and district 110105, while
        // "11,1101" leaves districtId unchanged. Only ids are restored here; the name fields keep
        // their current values.
        if (userInfo.PCityId != null) {
            String[] cityInfo = userInfo.PCityId.split(",");
            if (cityInfo.length >= 1) {
                this.provinceId = Integer.valueOf(cityInfo[0]);
            }
            if (cityInfo.length >= 2) {
                this.cityId = Integer.valueOf(cityInfo[1]);
            }
            if (cityInfo.length >= 3) {
                this.districtId = Integer.valueOf(cityInfo[2]);
            }
        }

    }

    @Override
    public void showEditError(String error) {
        // An empty error message falls back to the generic load-error string.
        showErrorDialog(!StringUtils.isNotEmpty(error) ? getString(R.string.user_info_load_error) : error);
    }

    @Override
    public void showSaveSuccess(String msg) {
        // Posts on the TAG_USER_INFO_RELOAD tag so subscribers can reload the profile. The screen
        // then closes directly, with no exit prompt, even though dataChanged is still set.
        RxBus.get().post("TAG_USER_INFO_RELOAD", "success");
        hideLoading();
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.user_info_update_success) : msg);
        finishWithAnimation();
    }

    @Override
    public void showSaveFailure(String msg) {
        hideLoading();
        // The screen stays open and dataChanged is left as it was, so the user can retry and is
        // still asked before leaving.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.user_info_update_failure) : msg);
    }

    @Override
    public void showUploadResult(UploadBean uploadBean, String msg, String thumbnail) {
        hideLoading();
        //update url
        if (StringUtils.isNotEmpty(thumbnail)) {
            // Shows the returned thumbnail right away. When the thumbnail is empty, the avatar
            // keeps its previous image.
            ImageLoader.loadFromPlainActivity(this, headerAvatarIv, thumbnail);
        }
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.user_info_upload_avatar_success) : msg);
        // Only the relative path goes into the bean, so the new avatar is sent with the next save.
        // dataChanged is not set here, so leaving without saving does not prompt.
        userInfo.UserImageRelative = uploadBean.path;
    }

    @Override
    public void showUploadFailure(String msg) {
        hideLoading();
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string.user_info_upload_avatar_failure) : msg);
    }

    @Override
    public void showError(Throwable e) {
        // Removes any loading tip and shows one fixed message; the throwable's details are not
        // shown.
        hideLoading();
        showToast(getString(R.string.operation_failure));
    }

    @Override
    public void onLeftImageClick() {
        // The title bar's back icon and the hardware back key follow the same rule: they prompt
        // only once an edit has been made.
        if (dataChanged) {
            showExitConfirm();
        } else {
            finishWithAnimation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Skipping super.onKeyDown for back while edits are pending keeps the default back
        // handling from closing the screen while the prompt is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && dataChanged) {
            showExitConfirm();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void showExitConfirm() {
        // ExitConfirmListener closes the screen only on confirm; cancelling keeps the edits on
        // screen.
        showConfirmDialog(getString(R.string.user_info_has_changed_not_allow_quit), new ExitConfirmListener(this));
    }
}
