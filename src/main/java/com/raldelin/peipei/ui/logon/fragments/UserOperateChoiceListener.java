/*
 * Receives the multi-choice result for shop operate types, stores its ids and names on the
 * fragment and shows the names joined by commas on the operate row.
 */
package com.raldelin.peipei.ui.logon.fragments;

import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.dialog.CommonMultiChoiceListDialog;

import java.util.ArrayList;

class UserOperateChoiceListener implements CommonMultiChoiceListDialog.MultiChoiceCallback {

    final RegisterStepSecondFragment fragment;

    UserOperateChoiceListener(RegisterStepSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames) {
        // Clearing before adding makes a new result replace the previous one rather than add to
        // it; an empty result leaves no selection.
        fragment.selectedShopTypeIds.clear();
        fragment.selectedShopTypeNames.clear();
        fragment.selectedShopTypeIds.addAll(selectedIds);
        fragment.selectedShopTypeNames.addAll(selectedNames);
        fragment.userOperateTv.setText(StringUtils.join(fragment.selectedShopTypeNames, ","));
    }
}
