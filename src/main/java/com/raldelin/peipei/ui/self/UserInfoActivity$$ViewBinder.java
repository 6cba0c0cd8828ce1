/*
 * Finds each view the profile activity needs in its layout by resource id, casts it to the field's
 * type and assigns it to the field. unbind sets every one of those fields back to null, so the
 * views are no longer held. The fields must be bound before the activity's initListeners runs,
 * because that method dereferences them. findRequiredView fails when an id is missing from the
 * layout, so a layout change that drops a row shows up when the views are bound, not at the first
 * click.
 */
package com.raldelin.peipei.ui.self;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object that holds the view hierarchy. The quoted text in each call names the
   * target field for ButterKnife's error message when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field needs a lookup and then a cast, and both calls use the same id. An id changed in
    // the activity's @Bind annotation has to change in both calls.
    view = finder.findRequiredView(source, R.id.user_info_title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.user_info_title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.user_info_header_root_layout, "field 'headerRootLayout'");
    target.headerRootLayout = finder.castView(view, R.id.user_info_header_root_layout, "field 'headerRootLayout'");
    view = finder.findRequiredView(source, R.id.user_info_header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.user_info_header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.user_info_header_arrow_iv, "field 'userInfoHeaderArrowIv'");
    target.userInfoHeaderArrowIv = finder.castView(view, R.id.user_info_header_arrow_iv, "field 'userInfoHeaderArrowIv'");
    view = finder.findRequiredView(source, R.id.user_info_header_avatar_iv, "field 'headerAvatarIv'");
    target.headerAvatarIv = finder.castView(view, R.id.user_info_header_avatar_iv, "field 'headerAvatarIv'");
    view = finder.findRequiredView(source, R.id.user_info_ppnum, "field 'userInfoPpnum'");
    target.userInfoPpnum = finder.castView(view, R.id.user_info_ppnum, "field 'userInfoPpnum'");
    view = finder.findRequiredView(source, R.id.user_info_user_type, "field 'userInfoUserType'");
    target.userInfoUserType = finder.castView(view, R.id.user_info_user_type, "field 'userInfoUserType'");
    view = finder.findRequiredView(source, R.id.user_info_user_name, "field 'userInfoUserName'");
    target.userInfoUserName = finder.castView(view, R.id.user_info_user_name, "field 'userInfoUserName'");
    view = finder.findRequiredView(source, R.id.user_info_user_real_name, "field 'userInfoUserRealName'");
    target.userInfoUserRealName = finder.castView(view, R.id.user_info_user_real_name, "field 'userInfoUserRealName'");
    view = finder.findRequiredView(source, R.id.user_info_cellphone, "field 'userInfoCellphone'");
    target.userInfoCellphone = finder.castView(view, R.id.user_info_cellphone, "field 'userInfoCellphone'");
    view = finder.findRequiredView(source, R.id.user_info_address, "field 'userInfoAddress'");
    target.userInfoAddress = finder.castView(view, R.id.user_info_address, "field 'userInfoAddress'");
    view = finder.findRequiredView(source, R.id.user_info_address_detail, "field 'userInfoAddressDetail'");
    target.userInfoAddressDetail = finder.castView(view, R.id.user_info_address_detail, "field 'userInfoAddressDetail'");
    view = finder.findRequiredView(source, R.id.user_info_business, "field 'userInfoBusiness'");
    target.userInfoBusiness = finder.castView(view, R.id.user_info_business, "field 'userInfoBusiness'");
    view = finder.findRequiredView(source, R.id.user_info_main_brand, "field 'userInfoMainBrand'");
    target.userInfoMainBrand = finder.castView(view, R.id.user_info_main_brand, "field 'userInfoMainBrand'");
  }

  /**
   * Clears the fields in the same order bind set them. After this, the activity must not touch any
   * of these views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.headerRootLayout = null;
    target.headerTitleTv = null;
    target.userInfoHeaderArrowIv = null;
    target.headerAvatarIv = null;
    target.userInfoPpnum = null;
    target.userInfoUserType = null;
    target.userInfoUserName = null;
    target.userInfoUserRealName = null;
    target.userInfoCellphone = null;
    target.userInfoAddress = null;
    target.userInfoAddressDetail = null;
    target.userInfoBusiness = null;
    target.userInfoMainBrand = null;
  }
}
