/*
 * Checks the real-name text from the edit dialog. Non-empty text is written into the profile bean,
 * shown on the real-name row, and marks the form as changed.
 */
package com.raldelin.peipei.ui.self;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;

class UserInfoRealNameListener implements CommonEditTextDialog.InputCallback {
    final UserInfoActivity activity;

    UserInfoRealNameListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validateInput(String text) {
        boolean result = true;
        // An empty entry returns false after the toast, and the bean keeps its previous real name.
        if (StringUtils.isEmpty(text)) {
            result = false;
            activity.showToast(R.string.user_info_user_real_name_not_allow_null);
        } else {
            activity.userInfo.RealName = text;
            activity.userInfoUserRealName.setTipText(text);
            activity.dataChanged = true;
        }
        return result;
    }

    @Override
    public void onCancel() {

    }
}
