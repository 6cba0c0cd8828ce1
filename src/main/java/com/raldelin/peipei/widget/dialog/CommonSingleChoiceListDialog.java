/*
 * Dialog fragment presenting a string-array resource as a single-choice list with one entry
 * pre-checked. Taps go to SingleChoiceClickListener, which receives this fragment, and
 * SingleChoiceCallback takes the chosen index and its string. It has no buttons, and touching
 * outside cancels it.
 */
package com.raldelin.peipei.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;

@SuppressLint("ValidFragment")
public class CommonSingleChoiceListDialog extends DialogFragment {
    String title;
    int itemsArrayRes;
    /**
     * Defaults to the first entry; -1 starts with nothing checked, as AlertDialog allows.
     */
    int checkedItem = 0;
    CommonSingleChoiceListDialog.SingleChoiceCallback callback;

    public CommonSingleChoiceListDialog() {
    }

    public static CommonSingleChoiceListDialog newInstance(String title, int arrayRes, int checkedItem, CommonSingleChoiceListDialog.SingleChoiceCallback callback) {
        CommonSingleChoiceListDialog dialog = new CommonSingleChoiceListDialog();
        dialog.title = title;
        dialog.itemsArrayRes = arrayRes;
        dialog.checkedItem = checkedItem;
        dialog.callback = callback;
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.CommonDialog);
        if (StringUtils.isNotEmpty(this.title)) {
            builder.setTitle(this.title);
        }

        // The list is read straight from the array resource, so checkedItem indexes that array.
        builder.setSingleChoiceItems(this.itemsArrayRes, this.checkedItem, new SingleChoiceClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public interface SingleChoiceCallback {
        void onItemSelected(int index, String item);
    }
}
