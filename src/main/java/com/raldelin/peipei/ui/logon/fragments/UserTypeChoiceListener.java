/*
 * Applies the user-type choice to the second registration step. Position 0 becomes "supplier" and
 * any other position "shop", and the operate row is shown only for shop.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.view.View;

import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.dialog.CommonSingleChoiceListDialog;

class UserTypeChoiceListener implements CommonSingleChoiceListDialog.SingleChoiceCallback {

    final RegisterStepSecondFragment fragment;

    UserTypeChoiceListener(RegisterStepSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position, String choiceText) {
        // An empty choice resets the type to the empty string, and the operate row's click handler
        // then refuses with a toast until a type is picked again.
        if (StringUtils.isEmpty(choiceText)) {
            fragment.userTypeTv.showHint();
            fragment.userType = "";
            fragment.userTypeName = null;
        } else {
            // Shop selections are dropped only when the chosen name differs from the current one,
            // so picking the same type again keeps them.
            if (!StringUtils.isEqual(fragment.userTypeName, choiceText)) {
                fragment.selectedShopTypeIds.clear();
                fragment.selectedShopTypeNames.clear();
                fragment.userOperateTv.showHint();
            }
            fragment.userType = position == 0 ? "supplier" : "shop";
            fragment.userTypeName = choiceText;
            fragment.userTypeTv.setText(fragment.userTypeName);
            if (StringUtils.isEqual(fragment.userType, "supplier")) {
                fragment.userOperateTv.setVisibility(View.GONE);
            } else {
                fragment.userOperateTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
