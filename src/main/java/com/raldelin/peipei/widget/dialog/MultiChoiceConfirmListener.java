/*
 * Confirm button handler for CommonMultiChoiceListDialog that reports the checked rows to the
 * callback and then dismisses.
 */
package com.raldelin.peipei.widget.dialog;

import android.content.DialogInterface;

import java.util.ArrayList;

class MultiChoiceConfirmListener implements DialogInterface.OnClickListener {

    final CommonMultiChoiceListDialog dialog;

    MultiChoiceConfirmListener(CommonMultiChoiceListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Walks checkedItems and collects each checked index with the matching string from
     * itemsArrayRes: with checks true, false, true over items A, B, C, the callback gets indexes 0
     * and 2 and values A and C. The dialog is dismissed whether or not a callback is set.
     */
    @Override
    public void onClick(DialogInterface dg, int which) {

        if (dialog.callback != null) {
            final String[] items = dialog.getResources().getStringArray(
                    dialog.itemsArrayRes);
            ArrayList<Integer> selectedIndex = new ArrayList<Integer>();
            ArrayList<String> selectedValue = new ArrayList<String>();
            for (int i = 0; i < dialog.checkedItems.length; i++) {
                if (dialog.checkedItems[i]) {
                    selectedIndex.add(i);
                    selectedValue.add(items[i]);
                }
            }
            dialog.callback.onSelected(selectedIndex, selectedValue);
        }
        dialog.dismissAllowingStateLoss();
    }
}
