/*
 * Checks the main-brand text from the edit dialog. When it is not empty, it is stored in the
 * profile bean, shown on the brand row, and marks the form as changed.
 */
package com.raldelin.peipei.ui.self;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;

class UserInfoMainBrandListener implements CommonEditTextDialog.InputCallback {
    final UserInfoActivity activity;

    UserInfoMainBrandListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validateInput(String text) {
        boolean result = true;
        // An empty entry returns false after showing a toast, and nothing in the bean changes.
        if (StringUtils.isEmpty(text)) {
            result = false;
            activity.showToast(R.string.user_info_main_brand_not_allow_null);
        } else {
            activity.userInfo.MainBrand = text;
            activity.userInfoMainBrand.setTipText(text);
            activity.dataChanged = true;
        }
        return result;
    }

    @Override
    public void onCancel() {

    }
}
