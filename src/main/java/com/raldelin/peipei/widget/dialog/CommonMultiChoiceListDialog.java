/*
 * Dialog fragment presenting a string-array resource as a multi-choice list. newInstance stores
 * the title, array, preselected indices and callback in fields. onCreateDialog sizes checkedItems
 * to the array, marks the preselected entries, and hands this fragment to listeners for item
 * toggles, cancel and confirm. MultiChoiceCallback carries both the chosen indices and their
 * strings.
 */
package com.raldelin.peipei.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class CommonMultiChoiceListDialog extends DialogFragment {
    String title;
    /**
     * Rebuilt on each onCreateDialog; the dialog's list writes every toggle back into this same
     * array.
     */
    boolean[] checkedItems;
    int itemsArrayRes;
    /**
     * May be null or empty, in which case nothing starts checked.
     */
    ArrayList<Integer> selectedIndices;
    CommonMultiChoiceListDialog.MultiChoiceCallback callback;

    public CommonMultiChoiceListDialog() {
    }

    public static CommonMultiChoiceListDialog newInstance(String title, int arrayRes, ArrayList<Integer> selectedIndices, CommonMultiChoiceListDialog.MultiChoiceCallback callback) {
        CommonMultiChoiceListDialog dialog = new CommonMultiChoiceListDialog();
        dialog.title = title;
        dialog.itemsArrayRes = arrayRes;
        dialog.selectedIndices = selectedIndices;
        dialog.callback = callback;
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.CommonDialog);
        if (StringUtils.isNotEmpty(this.title)) {
            builder.setTitle(this.title);
        }

        int length = this.getResources().getStringArray(this.itemsArrayRes).length;
        this.checkedItems = new boolean[length];
        // Pre-check the given indices, skipping those past the end of the array
        if (this.selectedIndices != null && this.selectedIndices.size() > 0) {
            Iterator iterator = this.selectedIndices.iterator();

            while (iterator.hasNext()) {
                Integer selectedIndex = (Integer) iterator.next();
                // With 4 items and indices [1, 5], entry 1 is checked and 5 is skipped since 5 is
                // not below 4.
                if (selectedIndex < this.checkedItems.length) {
                    this.checkedItems[selectedIndex] = true;
                }
            }
        }

        builder.setMultiChoiceItems(this.itemsArrayRes, this.checkedItems, new MultiChoiceItemListener(this)).setNegativeButton(R.string.cancel, new MultiChoiceCancelListener(this)).setPositiveButton(R.string.confirm, new MultiChoiceConfirmListener(this));
        AlertDialog dialog = builder.create();
        // A touch outside dismisses as a cancel, which does not go through the cancel button's
        // listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public interface MultiChoiceCallback {
        void onSelected(ArrayList<Integer> selectedIndices, ArrayList<String> selections);
    }
}
