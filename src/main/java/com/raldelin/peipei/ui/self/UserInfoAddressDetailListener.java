/*
 * Checks the detail-address text from the edit dialog. When it is not empty, writes it into the
 * activity's profile bean, shows it on the address-detail row and marks the form as changed.
 */
package com.raldelin.peipei.ui.self;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;

class UserInfoAddressDetailListener implements CommonEditTextDialog.InputCallback {
    final UserInfoActivity activity;

    UserInfoAddressDetailListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validateInput(String text) {
        boolean result = true;
        // An empty entry returns false after the toast, and the bean is left untouched.
        if (StringUtils.isEmpty(text)) {
            result = false;
            activity.showToast(R.string.user_info_address_detail_not_allow_null);
        } else {
            activity.userInfo.Address = text;
            activity.userInfoAddressDetail.setTipText(text);
            activity.dataChanged = true;
        }
        return result;
    }

    @Override
    public void onCancel() {

    }
}
